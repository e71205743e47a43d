/*
 * Downloads the new package on a background thread into the download folder of external storage,
 * and reports to the owner's handler. After each read it updates the owner's progress field and
 * sends message 1; when the stream ends it sends message 2. The loop also stops once the owner's
 * cancelled flag is set. Nothing is downloaded when storage is not mounted, and the progress
 * dialog is dismissed whatever the outcome.
 */
package com.belrevik.xuyaoren.more;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread{

	final UpdateManager owner;
	
	DownloadThread(UpdateManager owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		try{
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				String sdRoot = Environment.getExternalStorageDirectory() + "/";
				owner.downloadDir = sdRoot + "download";
				URL url = new URL(owner.versionInfo.getUrl());
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.connect();
				int length = connection.getContentLength();
				InputStream is = connection.getInputStream();
				
				File file = new File(owner.downloadDir);
				if(!file.exists()){
					file.mkdir();
				}
				File apkfile = new File(owner.downloadDir,String.valueOf(owner.versionInfo.getVersionName()));
				FileOutputStream fos = new FileOutputStream(apkfile);
				
				byte[] buff = new byte[1024];
				int count = 0;
				int num = 0;
				do{
					num = is.read(buff);
					count += num;
					// Percentage of the reported content length, e.g. 512 of 2048 bytes gives 25.
					owner.progress = (int) (((float) count / length) * 100);
					owner.handler.sendEmptyMessage(1);
					if(num > 0){
						fos.write(buff, 0, num);
					}else{
						owner.handler.sendEmptyMessage(2);
						break;
					}
				}while(!owner.cancelled);
				fos.close();
				is.close();
			}
		}catch(MalformedURLException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		owner.progressDialog.dismiss();
	}
	
}
