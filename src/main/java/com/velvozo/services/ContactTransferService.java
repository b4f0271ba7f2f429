package com.velvozo.services;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.velvozo.cache.network.RequestManager;
import com.velvozo.api.request.JsonObjectRequest;
import com.velvozo.api.request.TextRequest;
import com.velvozo.controller.ContactsDao;
import com.velvozo.model.Contact;
import com.velvozo.model.ContactAccessResult;
import com.velvozo.model.RequestType;
import com.velvozo.model.RequestURI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactTransferService extends IntentService {
    public ContactTransferService() {
        super("ContactTransferService");
    }
    public static void start(final Context context) {
        new StringBuilder("start() called with: context = [").append(context).append("]");
        context.startService(new Intent(context, ContactTransferService.class));
    }
    @Override
    protected void onHandleIntent(Intent intent) {

        try {

            new StringBuilder("onHandleIntent() called with: intent = [").append(intent).append("]");
            TextRequest contactAccessRequest;

            RequestFuture<String> futureContactPermission = RequestFuture.newFuture();
            contactAccessRequest = new TextRequest(RequestURI.get(RequestType.CONTACT_ACCESS_GET), futureContactPermission, futureContactPermission, null);
            RequestManager.getInstance().addRequest(contactAccessRequest);
            String res = futureContactPermission.get(15000, TimeUnit.MILLISECONDS);

            ContactAccessResult contactAccess = new Gson().fromJson(res, ContactAccessResult.class);
            if(contactAccess.getStatus().equals("no")){
                return;
            }

        }catch (Exception e){
            return;
        }



        try {
            final List<Contact> contactToSend = new ArrayList<>();
            ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cur != null && cur.moveToFirst()) {
                new StringBuilder("ContactCount:").append(cur.getCount());
                do {
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                        int isUserProfile = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.IS_USER_PROFILE));
                        if (isUserProfile == 1) {
                            continue;
                        }
                    }

                    ArrayList<String> contactPhones = new ArrayList<>();

                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if(!ContactsDao.hasPhone(this,phoneNo)){
                            ContactsDao.savePhone(this, phoneNo, name,id);
                            contactPhones.add(phoneNo);
                        }

                    }
                    pCur.close();

                    ArrayList<String> contactEmails = new ArrayList<>();

                    Cursor emailCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id, null, null);
                    while (emailCursor.moveToNext()) {
                        String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        if(!ContactsDao.hasEmail(this,email)){
                            ContactsDao.saveEmail(this,email,name,id);
                            contactEmails.add(email);
                        }
                    }
                    emailCursor.close();

                    if(contactEmails.size() > 0 || contactPhones.size() > 0) {
                        Contact contact = new Contact();
                        contact.setName(name);
                        contact.setEmails(contactEmails);
                        contact.setPhones(contactPhones);
                        contactToSend.add(contact);
                    }

                } while (cur.moveToNext());

                cur.close();
                new StringBuilder("contactToSendSize:").append(contactToSend.size());
                if(contactToSend.size() == 0){
                    JSONObject res = new JSONObject();
                    try {
                        res.put("type","success");
                    } catch (JSONException e) {
                    }


                    return;
                }


                Gson gson = new Gson();
                Type collectionType = new ContactTypeToken(this).getType();
                String contactString = gson.toJson(contactToSend,collectionType);



                Map<String, String> params = new HashMap<>();

                JsonObjectRequest formRequest;
                RequestFuture<org.json.JSONObject> future;
                org.json.JSONObject formResponse;
                future = RequestFuture.newFuture();
                // 0: GET
                formRequest = new JsonObjectRequest(0,RequestURI.get(RequestType.PROFILE_SEND_CONTACTS), null, future, future,null);
                RequestManager.getInstance().addRequest(formRequest);
                formResponse = future.get(15000, TimeUnit.MILLISECONDS);

                formResponse = formResponse.getJSONObject("profilemobileimportform");
                String mobile_import_post = formResponse.getString("formAction");

                params.put("frm-id",formResponse.getString("frm-id"));
                params.put("data[contactstr]", contactString);



                future = RequestFuture.newFuture();
                // 1: POST
                JsonObjectRequest postImportRequest = new JsonObjectRequest(1,mobile_import_post,params,future,future,null);
                RequestManager.getInstance().addRequest(postImportRequest);


                org.json.JSONObject sendContactResponse = future.get(15000, TimeUnit.MILLISECONDS);
                sendContactResponse = sendContactResponse.getJSONObject("profilemobileimportpost");
                new StringBuilder("sendContactResponse:").append(sendContactResponse);


                if(!sendContactResponse.getString("type").equals("success")){
                    ContactsDao.clearAll(this);
                }

                try {
                    if(sendContactResponse == null){
                        ContactsDao.clearAll(this);
                    }
                    ContactsDao.closeDatabase(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            ContactsDao.clearAll(this);
        }
    }

/*
 * {
 * status = yes or no;
 * } <---- response of contact access request
 *
* */
}
