package com.velvozo.model;

import android.app.Activity;

import com.velvozo.cache.CacheStore;
import com.velvozo.util.HashUtil;
import com.velvozo.util.SerializationUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {
	
	public User(String mMd5Password, String mName, String mPasswordSalt, String mUserName) {
		this.mMd5Password = mMd5Password;
		this.mName = mName;
		this.mPasswordSalt = mPasswordSalt;
		this.mUserName = mUserName;
	}	
	public User() {
		
	}
	private String mName;
	public static final String KEY_USERNAME="key_username";
	public static final String KEY_MD5PASSWORD="key_md5pass";
	
	public static final String KEY_NAME = "key_name";
	public static final String KEY_PASSSALT = "key_passsalt";
	
	private static final long serialVersionUID = 4418352072308197620L;
	static User mCurrentUser=null;
	private String mMd5Password;
	private String mUserName;
	private String mPasswordSalt;
	
	public void setPasswordSalt(String mPasswordSalt) {
		this.mPasswordSalt = mPasswordSalt;
	}
	
	public void setUsername(String name){
		this.mUserName=name;
	}
	public String getUserName(){
		return this.mUserName;
	}
	
	public void setPassword(String password){
		this.mMd5Password=HashUtil.md5(password);
	}
	public String getPassword(){
		String pass = null;
		try {
			pass = HashUtil.md5(HashUtil.sha1(mMd5Password)+mPasswordSalt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pass;
	}
	
	public void updatePassword(String password) {
		setPassword(password);
		User.signIn(this);
		RequestURI.dispose();
	}
	
	public static User getCurrentUser() {
		if( mCurrentUser == null) {
			mCurrentUser = (User) CacheStore.loadSecondary("user");
		}
		return mCurrentUser;
	}
	public static void reLogin(final Activity activity, final boolean... forceLogin) {
		new Thread(new ReLoginRunnable(activity, forceLogin)).start();
	}
	
	public void setName(String name) {
		this.mName = name;
	}

	
	public String getName() {
		return mName != null ? mName : mUserName;
	}
	
	

	public static boolean isGuest() {
		return getCurrentUser()!=null
			&&	getCurrentUser().getUserName().equals("guest");
	}
	public static boolean IsSignedIn() {
		String userMd5Name = HashUtil.md5("user");
		File userInfo = new File(CacheStore.secondaryDir+"data",userMd5Name+".info");
		File userData = new File(CacheStore.secondaryDir+"data",userMd5Name+".data");
		
		return userInfo.exists() && userData.exists();

	}
	
	public static void signIn(User user) {
		String userMd5Name = HashUtil.md5("user");
		try {
			try (FileOutputStream file = new FileOutputStream(new File(CacheStore.secondaryDir+"data",userMd5Name+".data"));
					ObjectOutput out = new ObjectOutputStream(file)) {
				out.writeObject(SerializationUtil.serialize(user));
			}
			
			try (FileOutputStream file = new FileOutputStream(new File(CacheStore.secondaryDir+"data",userMd5Name+".info"));
					ObjectOutput out = new ObjectOutputStream(file)) {
				out.writeObject(SerializationUtil.serialize(new Date()));
			}
	
			System.gc();// Call the garbage collector on demand.			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void logoutUser(final Activity activity, final boolean isForcedLogin) {
		new User$AsyncUserLogout(activity, isForcedLogin).execute();
	}

}
