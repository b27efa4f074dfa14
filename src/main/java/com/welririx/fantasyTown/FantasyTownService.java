/*
 * Runs a once-a-second check that posts scheduled notifications. A background thread sends a tick
 * message to a Handler, and each tick compares the current time with the entries of the pushArr
 * string array. An entry fires when GameUtil.isBetweenDate accepts its dates and its time equals
 * the current HH:mm:ss; tapping the notification opens MainActivity. onDestroy stops the thread,
 * drops queued ticks and clears the notifications.
 */
package com.welririx.fantasyTown;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.Time;

import com.selnoren.mhxj.czgm.R;

public class FantasyTownService extends Service {
    
    /**
     * Returned from onBind, so a client bound in the same process can reach this service through
     * getService.
     */
    public class LocalBinder extends Binder {
        FantasyTownService getService() {
            return FantasyTownService.this;
        }
    }
    private final IBinder mBinder = new LocalBinder();
    private NotificationManager mNM;
    private static final int MSG_TYPE_COUNT_DOWN = 100;
    private static final int TAG_SERVICE_DEAD = 1;
    private Thread countDownThread;
    @Override
    public void onCreate() {
        super.onCreate();
        mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        countDownThread=new Thread(new MyThread());
        countDownThread.start();
    }
    public class MyThread implements Runnable{  
    	 public void run(){  
            // It ticks once per second until onDestroy interrupts it; other exceptions are ignored.
            while (true) {
				try {
					Thread.sleep(1000);
					 Message message=new Message();
					 message.what=MSG_TYPE_COUNT_DOWN;
					 handler.sendMessage(message);
				} catch (InterruptedException e) {
					// The interrupt from onDestroy ends the loop here, either during sleep or, if
					// it arrives between sleeps, at the next sleep call.
					return;
				} catch (Exception e) {
				}
               
			}
            
    	  }  
    }
	public class PushMessage{
		public String beginDate;
		public String endDate;
		public String content;

		public PushMessage(String b,String e,String c){
			beginDate=b;
			endDate=e;
			content=c;
		}
	}	
    /**
     * Created when the service is constructed, so it uses the main thread's Looper; compareNotify
     * therefore runs there, not on the counting thread.
     */
    final Handler handler=new Handler(){
	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	        case MSG_TYPE_COUNT_DOWN:
	    		compareNotify();
	        	break;
	        }
	    };
    };

	private void compareNotify(){
	  	Resources res=getResources();
    	//获取当前时间
		Time t=new Time();
		t.setToNow();
		// Hour runs from 0 to 23, so 9:05:07 pm gives "21:05:07", the form each entry's third
		// field must match exactly.
		String second = String.format("%02d", t.second);
		String minute = String.format("%02d", t.minute);
		String hour = String.format("%02d", t.hour);
		String time = hour +":"+ minute +":"+ second;
    	
    	String pushArr[]=res.getStringArray(R.array.pushArr);
    	
    	for(String str : pushArr){
			//拆分原始每一行数据
    		String b[] = str.split("\\|");
    		String beginDate = b[0];//起始时间
    		String endDate   = b[1];//结束时间
    		String pushTime  = b[2];//推送时间
    		String content   = b[3];//推送内容
    		// Entries with an empty begin date are skipped without a range check.
    		if(beginDate!=null && !beginDate.equals("")){
    			if(GameUtil.getInstance().isBetweenDate(beginDate, endDate)){//在起始、结束时间内
    				if(time.equals(pushTime)){
    					createNotification(R.drawable.icon,getResources().getString(com.example.libxmh.R.string.app_name), content,1);
    					showNotifyTime(content);
    				}
    			}
    		}
    	}
    }

	private void showNotifyTime(String content) {
        //获取当前时间
        Time t=new Time();
        t.setToNow();
        String second = String.format("%02d", t.second);
        String minute = String.format("%02d", t.minute);
        String hour = String.format("%02d", t.hour);
        // Uses notification id 1 again, so it replaces the notification compareNotify just posted
        // instead of adding a second one.
        createNotification(R.drawable.icon,getResources().getString(com.example.libxmh.R.string.app_name), content,1);
	}
	
    @Override
    public void onDestroy() {
        countDownThread.interrupt();
        handler.removeMessages(MSG_TYPE_COUNT_DOWN);
        mNM.cancelAll();
        super.onDestroy();
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    
    @SuppressWarnings("deprecation")
	private void createNotification(int icon, String title, String content, int disappearTime) {
        Notification notification = new Notification(icon, title, System.currentTimeMillis());
        Intent localIntent = new Intent(this, MainActivity.class);
        PendingIntent pt = PendingIntent.getActivity(this,0,localIntent,0);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(this, title, content, pt);
        mNM.notify(disappearTime, notification);
    }
	
}
