package com.velvozo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.b.r;

import com.velvozo.cache.CacheStore;
import com.velvozo.model.UpdateInfo;
import com.velvozo.util.Prefs;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateDownloadService extends IntentService {
	
	public UpdateDownloadService() {
		super("UpdateDownloadService");
	}
	
	public static void start(final Context context, final UpdateInfo updateInfo) {
		Intent it = new Intent(context, UpdateDownloadService.class);
		it.putExtra("extra_update_info", updateInfo);
		context.startService(it);
	}
	
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	Prefs.put("extra_is_downloading", false);
    }
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			
			try {
				Prefs.put("extra_is_downloading", true);
				UpdateInfo updateInfo = (UpdateInfo) intent.getSerializableExtra("extra_update_info");
				
				
                URL url = new URL(updateInfo.getFile_url());
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                
                String savedPath = CacheStore.getInternalDataDir() +  Uri.parse(updateInfo.getFile_url()).getLastPathSegment();
                OutputStream output = new FileOutputStream( savedPath );

                byte data[] = new byte[1024];


                int count;
                while ((count = input.read(data)) != -1) {


                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
                r.a(this).a(new Intent("action_update_dl_finished"));
                Prefs.put("extra_dl_path", savedPath);
				
			} catch (Exception e) {
				e.printStackTrace();
				Prefs.put("extra_dl_path", "");
			}
			
            
		}
		
		
	}

	

}
