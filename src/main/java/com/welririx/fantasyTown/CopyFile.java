/*
 * Unpacks a bundled zip asset, or a zip file already on storage, into the app's folder on external
 * storage, and reports progress and outcome through a CopyFileFinishListener. startToUnZip and
 * unZipBySDCard each do their work on a new thread, and both use unZip, which checks every entry
 * path with resolveEntryFile before writing it. Whether an asset still needs unpacking is kept in
 * SharedPreferences as one JSON record per copy type, holding a finished flag and a versionCode.
 * startToUnZip writes that record only after unZip returns without an exception.
 */
package com.welririx.fantasyTown;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CopyFile{
	private static final String SAVE_JSON_NAME = "SaveJsonName";
	public static final int DATA_COPY = 1;
	public static final int OTHER_COPY = 2;
	static int sFinishCount = 0;
	private CopyFileFinishListener mCopyFileFinish = null;
	private Context mContext = null;
    /**
     * Used as the free-space threshold in startToUnZip and, through DATA_SIZE, as the progress
     * denominator; 370 * 1024 * 1024 = 387,973,120 still fits in an int, so the product is exact
     * before it widens to long.
     */
    public static int DATA_SIZE_IN_MIB = 370;
    public static long DATA_SIZE = DATA_SIZE_IN_MIB*1024*1024;
	private static final String VERSION_NAME = "VersionName";
	private static final String IS_COPY_FINISH = "IsCopyFinish";
    CopyFile(Context context,CopyFileFinishListener copyFileFinish){
		mContext = context;
		this.mCopyFileFinish = copyFileFinish;
	}
	
	/**
	 * Apart from noSDCard, which startToUnZip calls on the caller's thread, these are called from
	 * the worker threads. copyFileFinish carries a progress percentage, with 100 sent at the end.
	 */
	public static interface CopyFileFinishListener{
		void copyFileFinish(int progress);
		public void noSDCard();
		public void unZipSDCardFileFinish();
		public void notEnoughSize();
		public void beginToCopy();
		public void copyFileFail();
	}
	
	/**
	 * Returns an empty string when external storage is not mounted, which callers take to mean no
	 * storage; otherwise the storage root plus /Android/data/ and the package name, with no
	 * trailing separator.
	 */
	private String getStorageSavePath(){
		String resPath = "";
		boolean isExist = Environment.getExternalStorageState().equals(
	       Environment.MEDIA_MOUNTED);
		if(!isExist){
			return resPath;
		}
		ApplicationInfo appInfo = mContext.getApplicationInfo();
		resPath = Environment.getExternalStorageDirectory()+"/Android/data/"+appInfo.packageName;
		return resPath;
	}
	/**
	 * 1-游戏数据包,2-其他数据包
	 * @param type
	 */
	public void startToUnZip(int type){
		String sdCardPath= getStorageSavePath();
		if(sdCardPath.equals("")){
			this.mCopyFileFinish.noSDCard();
			return;
		}
		// Preference key per type, e.g. SaveJsonName1 for DATA_COPY; isNeedToCopy builds the same
		// key, so both methods read and write one record.
		final String saveName = SAVE_JSON_NAME + type;
		Thread thread = new Thread(new Runnable(){
			public void run() {
				try {
					Log.d("FantasyTown", "begin-----------------------");
					PackageInfo info = mContext.getPackageManager().getPackageInfo(
							mContext.getPackageName(), 0);
					SharedPreferences sp = mContext.getSharedPreferences(mContext.getPackageName(),
							Context.MODE_PRIVATE);
					boolean isNeedToCopy = isNeedToCopy(type,mContext);
					if(isNeedToCopy){
						// If the free-size figure is below DATA_SIZE_IN_MIB, the listener gets
						// notEnoughSize and nothing is unpacked or recorded.
						if(GameUtil.getInstance().getSDFreeSize() < DATA_SIZE_IN_MIB){
							mCopyFileFinish.notEnoughSize();
							Log.d("FantasyTown", "不够空间");
							return;
						}
						Log.d("FantasyTown", "start copy-----------------------");
						InputStream in = null;
						if(type == DATA_COPY){
						    in = mContext.getAssets().open("data.zip");
							unZip(in, sdCardPath);
						}else{
							in = mContext.getAssets().open("a.zip");
							CopyFile.this.mCopyFileFinish.beginToCopy();
							unZip(in, sdCardPath);
						}
						if(null!=in){
							in.close();
						}
						// Reached only if unZip returned normally, so after an exception the old
						// record stays and the next call copies again.
						Log.d("FantasyTown", "save-----------------------");
						JSONObject json = new JSONObject();
						json.put(IS_COPY_FINISH, true);
						// Storing the installed versionCode means an app update with a new
						// versionCode makes isNeedToCopy return true, so the archive is unpacked
						// again.
						int versionCode = info.versionCode;
						json.put(VERSION_NAME, versionCode);
						SharedPreferences.Editor edit = sp.edit();
						edit.putString(saveName, json.toString());
						edit.commit();	
					}else{
						mCopyFileFinish.copyFileFinish(100);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                	e.printStackTrace();
	            } catch (Exception e) {
					e.printStackTrace();
					mCopyFileFinish.copyFileFail();
				}
			}
		});
        thread.start();
	}
	
	/**
	 * Returns false only when this type's record is marked finished and its versionCode equals the
	 * installed one. A missing key falls back to the default JSON (false, 0), and lookup or parse
	 * errors leave the result true. Example: {IsCopyFinish:true, VersionName:5} with installed
	 * versionCode 6 returns true.
	 */
	public static boolean isNeedToCopy(int type,Context context){
		boolean isNeedToCopy = true;
		final String saveName = SAVE_JSON_NAME + type;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			SharedPreferences sp = context.getSharedPreferences(context.getPackageName(),
					Context.MODE_PRIVATE);
			String result = sp.getString(saveName, " {\""+IS_COPY_FINISH+"\":false,\""+VERSION_NAME+"\":0}");
			JSONObject json = new JSONObject(result);
			int versionCode = json.getInt(VERSION_NAME);
			boolean isCopyFinish = json.getBoolean(IS_COPY_FINISH);
			if( isCopyFinish &&
				versionCode == info.versionCode ){
				isNeedToCopy = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isNeedToCopy;
	}
	/**
	 * Unpacks the zip on a new thread and then calls unZipSDCardFileFinish; if the file does not
	 * exist, it only logs and calls no listener method.
	 */
	public void unZipBySDCard(final String filePath){
		if(filePath != ""){
			File file = new File(filePath);
			if(file.exists()){
			    final String sdCardPath = getStorageSavePath();
                Thread thread = new Thread(new Runnable(){
				public void run() {
					try {
                                String absolutePath = sdCardPath + "/";
							InputStream in = new FileInputStream(file);
							CopyFile.this.unZip(in, absolutePath);
							mCopyFileFinish.unZipSDCardFileFinish();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
							mCopyFileFinish.copyFileFail();
						} catch (IOException e) {
							e.printStackTrace();
							mCopyFileFinish.copyFileFail();
						} catch (Exception e) {
						  e.printStackTrace();
						  mCopyFileFinish.copyFileFail();
			          }
				  }
			     });
				thread.start();
			}
			else{
				Log.d("FantasyTown", "文件不存在:"+filePath);
			}
		}
	}
	
	@SuppressWarnings("resource")
	private void unZip(InputStream in,String path)throws Exception {
		FileOutputStream out = null;
		File destDir = new File(path);
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		Log.e(CopyFile.class.getSimpleName(), "DATA_SIZE="+DATA_SIZE);
		// only streams that support mark can be rewound
		if (in.markSupported()) {
			in.reset();
		}
		ZipInputStream zis = new ZipInputStream(in);
		ZipEntry entry = zis.getNextEntry();
		byte[] buffer = new byte[1024*1024];
		int count;
		String entryName = null;
		long complete     = 0;
		int percent      = 0;
		this.mCopyFileFinish.copyFileFinish(1);
		while(null != entry){
			if (!entry.isDirectory()){
				entryName = path+File.separator+entry.getName();
				// Checked before anything is created, so an entry whose name leads out of path,
				// such as ../x, throws and ends the whole unpack.
				File newFile = resolveEntryFile(destDir, entryName);
				makeRootDirectory(entryName);
				newFile.createNewFile();
                out = new FileOutputStream(newFile);  
	            while((count = zis.read(buffer)) > 0){  
	            	out.write(buffer, 0, count);  
	            	complete += count;
	                    // Counts bytes across all entries; e.g. after 38,797,312 bytes (37 MiB),
	                    // 38,797,312 * 100 / 387,973,120 = 10.
	                    long tempPercent = complete*100/DATA_SIZE;
	                    // A callback fires only when the integer percentage changes, and none
	                    // fires once percent has reached 100.
	                    if( tempPercent != percent && percent < 100){
	                        percent = (int)tempPercent;
	                    if( percent == 0)
	                   	   percent = 1;
	                    this.mCopyFileFinish.copyFileFinish(percent);
	                 }
	            }
	            out.close();
			}
			else{
				File newFile = resolveEntryFile(destDir, path + File.separator + entry.getName());
				newFile.mkdir();
			}
			zis.closeEntry();
			entry = zis.getNextEntry();
		}
		Log.e(CopyFile.class.getSimpleName(), "complete is "+complete);
		zis.close();
		this.mCopyFileFinish.copyFileFinish(100);
	}
	
	/**
	 * Compares canonical paths, so .. segments are resolved before the check. The added separator
	 * stops a sibling such as data2 from passing a check against data.
	 */
	private static File resolveEntryFile(File destDir, String entryPath) throws IOException {
		String base = destDir.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		File file = new File(entryPath);
		if (!file.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Zip entry outside target directory: " + entryPath);
		}
		return file;
	}
	
	/**
	 * Creates everything before the last '/' with mkdirs; a path with no '/' does nothing, and any
	 * exception is only printed.
	 */
	public static void makeRootDirectory(String filePath){
	    try {
	        int index = filePath.lastIndexOf('/');
	        if(index !=-1){
	            String path_dir = filePath.substring(0, index);
	            File file = new File(path_dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
