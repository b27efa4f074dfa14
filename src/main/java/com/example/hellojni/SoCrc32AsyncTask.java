/*
 * Computes the CRC32 of the file at the first path parameter off the main thread, then logs the
 * result on the UI thread; the result is null when reading failed.
 */
package com.example.hellojni;

import android.os.AsyncTask;
import android.util.Log;

public class SoCrc32AsyncTask extends AsyncTask<String, Integer, String>
{
	@Override
	protected String doInBackground(String... params) 
	{
		String filepath = params[0];
     	return Crc32Util.checksum(filepath);
    }

    @Override
    protected void onPostExecute(String result) 
    {
    	Log.d(SoCrc32AsyncTask.class.getSimpleName(), "native so crc32 "+result);
        super.onPostExecute(result);
    }
}
