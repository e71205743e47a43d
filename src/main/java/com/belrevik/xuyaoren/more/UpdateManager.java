/*
 * Drives one update after a version check. checkUpdate compares the server version code with the
 * installed one and shows either the update prompt or a toast saying the app is current.
 * Confirming opens the progress dialog and starts DownloadThread. That thread writes progress,
 * downloadDir and cancelled from its own thread and signals UpdateManagerHandler. On completion,
 * installApk opens the saved file with the package installer.
 */
package com.belrevik.xuyaoren.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;

import java.io.File;

public class UpdateManager {
	
	/**
	 * Set by CancelDownloadListener; DownloadThread stops reading once it sees it.
	 */
	boolean cancelled = false;
	/**
	 * Percentage from DownloadThread, applied to progressBar on message 1.
	 */
	int progress;
	Dialog progressDialog;
	
	VersionInfo versionInfo;
	ProgressBar progressBar;
	/**
	 * Set by DownloadThread before it writes; installApk rebuilds the file path from it and the
	 * version name.
	 */
	String downloadDir;
	Handler handler = new UpdateManagerHandler(this);
	private Context context;
	
	public UpdateManager(Context context,VersionInfo versionInfo){
		this.context = context;
		this.versionInfo = versionInfo;
	}
	
	/**
	 * Returns 0 when the package lookup fails, so any positive server code then counts as newer.
	 */
	private int getInstalledVersionCode(Context context){
		int versionCode = 0;
		try{
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		return versionCode;
	}
	
	private boolean isUpdateAvailable(){
		int localVersionCode = this.getInstalledVersionCode(this.context);
		if(versionInfo != null){
			System.err.println("服务器端版本号：" + versionInfo.getVersionCode());
			// Only a strictly greater code counts as an update, so an equal code means no update;
			// a null versionInfo also yields false.
			if(versionInfo.getVersionCode() > localVersionCode){
				return true;
			}
		}
		return false;
	}
	private void showUpdateDialog(){
		View contentView = View.inflate(context, R.layout.update_main, null);
		final Dialog dialog = new Dialog(context,R.style.dialog);
		Button btnOk = (Button) contentView.findViewById(R.id.update_ok);
		Button btnCancel = (Button) contentView.findViewById(R.id.update_cancel);
		btnOk.setOnClickListener(new ConfirmUpdateListener(this, dialog));
		btnCancel.setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.setContentView(contentView,new LinearLayout.LayoutParams(-21,LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.show();
	}
	final void showDownloadDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(R.string.updating);
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.update_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		builder.setView(view);
		builder.setNegativeButton(R.string.update_cancel, new CancelDownloadListener(this));
		progressDialog = builder.create();
		progressDialog.show();
		// The download starts only after progressBar is assigned, so the first progress message
		// finds the bar.
		this.startDownload();
	}
	
	private void startDownload(){
		new DownloadThread(this).start();
	}
	
	final void installApk(){
		// Uses the same name DownloadThread wrote, the string form of the double version name,
		// e.g. 2.0 gives "2.0".
		File file = new File(downloadDir,String.valueOf(versionInfo.getVersionName()));
		if(file.exists()){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri.parse("file://" + file.toString());
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
	
	public void checkUpdate(){
		if(isUpdateAvailable()){
			showUpdateDialog();
		}else{
			Toast.makeText(context, R.string.update_lastversion, Toast.LENGTH_LONG).show();
		}
	}
	
}
