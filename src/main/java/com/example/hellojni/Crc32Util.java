/*
 * Computes a file's CRC32 by mapping the file read-only and feeding every byte into a CRC32, and
 * returns it as lower-case hex.
 */
package com.example.hellojni;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.CRC32;

public class Crc32Util
{
	/**
	 * Returns null if the file can't be opened or read; the hex has no leading zeros, so value
	 * 0x00ab12cd becomes "ab12cd".
	 */
	public static String checksum(String filepath) 
	{
	    String result = null;
	    FileInputStream inputStream;
	    try 
	    {
	        inputStream = new FileInputStream(filepath);
	        try 
	        {
	            FileChannel fileChannel = inputStream.getChannel();
	            long len = fileChannel.size();

	            MappedByteBuffer buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, len);
	            CRC32 crc = new CRC32();
	            for(int i = 0; i < len; i++)
	            {
	            	// The byte read here is signed, but update uses only its low eight bits, so
	            	// negative values hash like the raw byte.
	            	int b = buffer.get(i);
	            	crc.update(b);
	            }
	            inputStream.close();
	            result = Long.toHexString(crc.getValue()).toLowerCase();
	        } 
	        catch (IOException e) 
	        {
	            e.printStackTrace();
	        }
	    } 
	    catch (IOException e1) 
	    {
	        e1.printStackTrace();
	    }
	    return result;
	}
}
