/*
 * Manages updates to the game's native library: it names the bundled and private copies, reads an
 * expected CRC32 from a download address, and keeps paths in AndroidSPUtil preferences. isSoByUrl
 * must see the address first, and writeSoPath then records the downloaded copy. copySoToLibs
 * verifies that copy and stores the path that UpdateHelper loads on the next start.
 */
package com.example.hellojni;

import android.content.Context;
import android.util.Log;

import com.edroid.common.utils.FileUtils;

import java.io.File;

public class ElfUtil
{
	private static final String ELF_CRC32_KEY 	= "elf_crc32";
	private static final String SO_UPDATED_PATH = "update_elf_path";
	private static final String SO_PATH_TO_LOAD	= "update_elf_path_to_load";
	private static final String SO_SIMPLE_NAME 	= "libgame";
	public  static final String SO_FILE_NAME    = SO_SIMPLE_NAME + ".so";
	private static final String PATH_ORIGIN_SO 	= "{rootpath}/lib/{sofilename}";
	private static Context 		_ctx 			= null;
	private static String		_url			= null;
	

    public static void init(Context ctx)
    {
    	_ctx = ctx;
    }
    
    public static File getOriginSoFile()
    {
    	// With a files directory of /data/x/files the result is /data/x/lib/libgame.so.
    	String filePath = PATH_ORIGIN_SO.replace("{rootpath}", _ctx.getFilesDir().getParent());
    	filePath = filePath.replace("{sofilename}", SO_FILE_NAME);
    	return new File(filePath);
    }
    
    public static File getDestSoFile()
    {
    	// Gets a handle to the application-specific base data directory.
    	File dir = _ctx.getDir("libs", Context.MODE_PRIVATE); // Creating an internal dir;
    	File soFile = new File(dir, SO_FILE_NAME);
    	return soFile;
    }
    
    public static boolean isSoByUrl(String url)
    {
    	// The address is kept for getCrc32FromUrl, which throws if it runs before this.
    	_url = url;
    	// A match at index 0 counts as false.
    	return url.indexOf(SO_SIMPLE_NAME) > 0;
    }
    
    public static String getCrc32FromUrl()
    {
        // Takes the last path segment; for ".../1a2b3c4d_libgame.so" the two underscore parts give
        // "1a2b3c4d". Any other number of parts, or no libgame.so after the first character,
        // yields null.
        String[] sSplit = _url.split("\\/");
        String fileName = sSplit[sSplit.length - 1];
        if (fileName.indexOf(SO_FILE_NAME)>0) 
        {
        	String[] aSplit = fileName.split("_");
        	if(aSplit.length == 2)
        	{
        		return aSplit[0];
        	}
        }
        return null;
    }
    
    private static String getCrc32FromSp()
    {
    	return AndroidSPUtil.readString(ELF_CRC32_KEY);
    }
    
	public static void setCrc32ToSp(String crc32)
	{
		AndroidSPUtil.writeString(ELF_CRC32_KEY, crc32);
	}
	
    public static void getLocalCrc32()
    {
    	String crc32 = getCrc32FromSp();
    	if (crc32 == null)
    	{
    		String path = UpdateHelper.getWriteablePath();
    		File so = new File(path.concat(SO_FILE_NAME));
    		if(so.exists())
    		{
				Log.d(ElfUtil.class.getSimpleName(), "assets so exists and crc32 ");

    		}
    		else
    		{
    			getOriginSoFile();
				Log.d(ElfUtil.class.getSimpleName(), "native so crc32 ");

    		}
    	}

    }
    
	public static boolean needUpdated()
	{
		return true;
	}
	
	public static void writeSoPath(String soDir)
	{
		Log.e(ElfUtil.class.getSimpleName(), "writeSoPath "+soDir);
		// soDir must end with a separator: "/sdcard/up/" gives "/sdcard/up/libgame.so".
		AndroidSPUtil.writeString(SO_UPDATED_PATH, soDir.concat(SO_FILE_NAME));
	}
	
	public static String readSoPath()
	{
		return AndroidSPUtil.readString(SO_UPDATED_PATH);
	}
	
	public static void writeSoPathToLoad(String soPath)
	{
		AndroidSPUtil.writeString(SO_PATH_TO_LOAD, soPath);
	}
	
	public static String readSoPathToLoad()
	{
		return AndroidSPUtil.readString(SO_PATH_TO_LOAD);
	}
	
	public static boolean copySoToLibs()
	{
		// Any earlier copy is deleted before the new one is written.
		File dstFile = getDestSoFile();
		if(dstFile.exists())
			dstFile.delete();
		
		// If writeSoPath never ran, the stored path is null and this constructor throws.
		File	srcFile = new File(readSoPath());
		Log.e(ElfUtil.class.getSimpleName(), srcFile.getAbsolutePath().concat(" canRead ? ").concat(String.valueOf(srcFile.canRead())));
		FileUtils.copyTo(dstFile, srcFile);
		// The copy is loaded only if its crc32 is the one that the download address names.
		String crc32 = Crc32Util.checksum(dstFile.getAbsolutePath());
		boolean verified = crc32 != null && crc32.equalsIgnoreCase(getCrc32FromUrl());
		// A mismatch stores null, so the next start falls back to the bundled library.
		writeSoPathToLoad(verified ? dstFile.getAbsolutePath() : null);
		return verified;
	}
	
}
