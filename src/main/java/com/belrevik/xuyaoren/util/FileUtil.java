/*
 * Returns the path of a myfile directory under the app's data folder and creates the directory if
 * it is missing. The path has no leading slash, and it is returned whether or not mkdirs succeeds.
 */
package com.belrevik.xuyaoren.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class FileUtil {
	public static String getMyFileDir(Context c){
		String newFilePath="data/data/"+c.getPackageName()+"/myfile";
 
		File file=new File(newFilePath);
 
		if(!file.exists()){
			Log.e("file","文件不存在  创建文件    "+file.mkdirs());
	 
		}else{
			Log.e("file","文件存在");
		}
		return newFilePath;
	}
	public static String getMyFileDirPath(Context c){
		return getMyFileDir(c)+File.separator;
	}

}
