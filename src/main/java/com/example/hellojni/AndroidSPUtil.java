/*
 * Keeps string values in one private preferences file named SP, so what writeString stores
 * survives restarts and readString returns it later; init must run before either call.
 */
package com.example.hellojni;

import android.content.Context;
import android.content.SharedPreferences;

public class AndroidSPUtil
{
	/**
	 * Null until init is called, so any earlier read or write throws.
	 */
	private static Context _ctx = null;
    public static void init(Context ctx)
    {
    	_ctx = ctx;
    }
     
    public static void writeString(String key, String value)
    {
	    SharedPreferences sp = _ctx.getSharedPreferences("SP", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putString(key, value); 
	    editor.commit(); // commit数据
    }
     
    public static String readString(String key)
    {
	    SharedPreferences sp = _ctx.getSharedPreferences("SP", Context.MODE_PRIVATE);
	    // 判断是有对应key的value
	    if(sp.contains(key))
	    {
	    	// 读取key对应的value，没有的话用null
	        return sp.getString(key, null);
	    }
	    // 没有对应的key，返回null
	    return null;
    }
}
