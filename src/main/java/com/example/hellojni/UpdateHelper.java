/*
 * Starts the update flow and loads the game's native library. init hands the context to the
 * helpers, then loads either the verified updated copy or the bundled one. A copy that ElfUtil
 * verifies takes effect only at the next start, and showReloadAlert and reload bring that about by
 * restarting the process.
 */
package com.example.hellojni;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.welririx.fantasyTown.FantasyTown;

import java.io.IOException;
import java.io.InputStream;

public class UpdateHelper
{
	private static final String TAG = UpdateHelper.class.getSimpleName();
    private static UpdateHelper _instance = null;
    private static String _writeablePath = null;
    private static Context	_ctx = null;

    public static void init(Context ctx)
    {
    	_ctx = ctx;
    	
		// 初始化业务模块
		ElfUtil.init(ctx);
		SqliteDBUtil.init(ctx);
		// AndroidSPUtil must be set up before loadDynamic, which reads the stored path through it.
		AndroidSPUtil.init(ctx);
		
		loadDynamic();
    }

    private static void loadDynamic()
    {
		String soPath = ElfUtil.readSoPathToLoad();
		if(soPath == null) // so路径为空，加载原始so
		{
			Log.e(TAG, "loadDynamic origin");
			System.loadLibrary("game");
		}
		else
		{
			Log.e(TAG, "loadDynamic updated "+soPath);
			// Loads by absolute path, the one stored by copySoToLibs after its CRC32 matched.
			System.load(soPath);
		}
    }

    private UpdateHelper()
    {
    }
    
    public static UpdateHelper getInstance()
	{
		if( _instance == null)
		{
			_instance = new UpdateHelper();
		}
		return _instance;
	}
    
    public static void cacheWriteablePath(String path)
	{
    	// ElfUtil appends the library file name directly to this path, so it should end with a
    	// separator.
    	_writeablePath = path;
	}
    
	public static String getWriteablePath()
	{
		return _writeablePath;
	}
	
    public static boolean hasAssetsFile(String fileName)
    {
    	boolean has_it = false;
        try 
        {
			InputStream is = _ctx.getAssets().open(fileName);
			// A missing asset is caught and logged, and an empty asset also gives false.
			if( is.available()> 0)
            {
            	has_it = true;
            }
            else
            {
            	has_it = false;
            }
            is.close();
		} 
        catch (IOException e) 
        {
			e.printStackTrace();
		}
    	return has_it;
    }
    
    public void load_so()
    {
    }
    
    public static void crc32()
    {
    	ElfUtil.getLocalCrc32();
    }
    
    public static void reload()
    {
    	Context context = _ctx;
        // Restarts the class of the context given to init, so that context is expected to be the
        // activity.
        Intent mStartActivity = new Intent(context, context.getClass());
        int mPendingIntentId = 954;
        // FLAG_CANCEL_CURRENT drops any earlier pending restart with the same request code before
        // this one is made.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 100 ms after the current time, once System.exit has ended this process,
        // so init runs again and loads the new library.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }
    
    public void showReloadAlert()
    {
		// 构造对话框
	     AlertDialog.Builder builder = new AlertDialog.Builder(_ctx);
	     builder.setTitle("重启游戏");
	     builder.setMessage("游戏核心文件已更新完毕，需要重启生效！");

	     // 立即重启
	     builder.setPositiveButton("立即重启", new DialogInterface.OnClickListener() 
	     {
	         @Override
	         public void onClick(DialogInterface dialog, int which) 
	         {
	             dialog.dismiss();
	             reload();
	         }
	     });
	     // 退出游戏
	     builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() 
	     {
	         @Override
	         public void onClick(DialogInterface dialog, int which) 
	         {
	             dialog.dismiss();
	             FantasyTown.nativeExitGame();
	             System.exit(0);
	                // kill myself
	                int nPid = android.os.Process.myPid();
	                android.os.Process.killProcess(nPid);
	         }
	     });
	     
	     AlertDialog noticeDialog = builder.create();
	     // Neither back nor an outside touch closes the dialog, so the player must choose restart
	     // or exit.
	     noticeDialog.setCancelable(false);
         noticeDialog.setCanceledOnTouchOutside(false);
	     noticeDialog.show();
    }

}
