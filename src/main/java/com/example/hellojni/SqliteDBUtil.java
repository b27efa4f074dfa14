/*
 * Treats an address as a database download when "mhzc" appears after its first character;
 * needUpdated is always false and the context is only stored.
 */
package com.example.hellojni;

import android.content.Context;

public class SqliteDBUtil
{
	private static final String DB_SIMPLE_NAME = "mhzc";
	private static Context _ctx = null;
    public static boolean isDbByUrl(String url)
    {
    	return url.indexOf(DB_SIMPLE_NAME) > 0;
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
