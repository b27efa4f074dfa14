package com.example.hellojni;

import android.content.Context;

public class SqliteDBUtil
{
	private static final String DB_SIMAPLE_NAME = "mhzc";
	private static Context _ctx = null;
    public static boolean isDbByUrl(String url)
    {
    	return url.indexOf(DB_SIMAPLE_NAME) > 0;
    }
    
    public static boolean needUpdated()
    {
    	return false;
    }
    
    public static void init(Context ctx)
    {
    	_ctx = ctx;
    }
}
