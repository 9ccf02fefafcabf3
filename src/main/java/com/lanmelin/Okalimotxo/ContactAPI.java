/*
 * Records which contacts API level the device supports: the constructor reads the SDK level and
 * stores Sdk5 for Eclair or newer, otherwise Sdk3, in the static apiClass that getContactAPI
 * returns.
 */
package com.lanmelin.Okalimotxo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;

import java.util.ArrayList;

public class ContactAPI{
	
	static String apiClass = "ninguna";
	private ContentResolver cr;
	private Cursor cur;
	ArrayList<String> contactNames;
	private static ContactAPI api = null;
	
	ContactAPI(){
		if(api == null){
			int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
			if(sdkVersion >= Build.VERSION_CODES.ECLAIR)
				apiClass = "Sdk5";
			else
				apiClass = "Sdk3";
		}
		System.out.println("Api: "+apiClass);
	}
	
	public static String getContactAPI(){
		return apiClass;
	}

}
