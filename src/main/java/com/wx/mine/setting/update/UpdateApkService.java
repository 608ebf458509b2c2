/*
 * Downloads an update apk in the background and offers it for install. The first start fills the
 * shared fields, posts a starting notification and runs DownloadTask on a new thread. The task
 * calls downloadFile, which streams the file to external storage while refreshing a progress
 * notification, and then compares the apk's signatures with the installed app's. The outcome
 * returns to the handler as a Message. On success the handler posts an install notification and
 * opens the installer; on failure it posts a failure notification. Either way it stops the
 * service, and because all notifications share id 0, each one replaces the last.
 */
package com.wx.mine.setting.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.pridera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateApkService extends Service {
	private File downloadDir = null;
	private String apkFileName;
	private File apkFile = null;
	private NotificationManager notificationManager = null;
	private Notification notification = null;
	private NotificationCompat.Builder builder;
	private String url;
	private String versionName;
	private Intent detailIntent = null;
	private PendingIntent pendingIntent = null;
	private int resumeOffset = 0;
	private int progressPercent;
	private long bytesRead = 0;
	private int contentLength = 0;
	private boolean downloading = false;
	/**
	 * Built while the service is created, so it uses that thread's looper and handleMessage runs
	 * there rather than on the download thread; what 0 means success and 1 means failure.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 0:
					Uri uri = Uri.fromFile(apkFile);
					Intent it = new Intent(Intent.ACTION_VIEW);
					it.setDataAndType(uri, "application/vnd.android.package-archive");
					pendingIntent = PendingIntent.getActivity(UpdateApkService.this, 0, it, 0);
					builder.setContentTitle(apkFileName).setContentText("下载完成,点击安装").setTicker("下载完成").setAutoCancel(true).setDefaults(1).setContentIntent(pendingIntent);
					notification = builder.build();
					notificationManager.notify(0, notification);
					// Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(it);
					stopSelf();
					break;

				case 1:
					builder.setContentTitle(apkFileName).setContentText("下载失败！").setTicker("下载失败").setAutoCancel(true).setDefaults(1).setContentIntent(pendingIntent);
					notification = builder.build();
					notificationManager.notify(0, notification);
				// Case 1 has no break, so after its failure notification it falls through here and
				// stops the service too.
				default:
					stopSelf();
					break;
			}
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restarted service can receive a null intent; with nothing to download it stops at once
		// and asks not to be restarted.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Only the first start sets these shared fields and launches the download thread that
		// uses them.
		if (downloading) {
			return super.onStartCommand(intent, flags, startId);
		}
		downloading = true;
		url = intent.getStringExtra("URL");
		versionName = intent.getStringExtra("VersionName");
		apkFileName = "wx-mem-" + versionName + ".apk";
		// If external storage is not mounted, downloadDir and apkFile stay null, and DownloadTask
		// fails on its first use of them and reports failure.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			downloadDir = new File(Environment.getExternalStorageDirectory(), "/wx/download");
			apkFile = new File(downloadDir.getPath(), apkFileName);
		}

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		detailIntent = new Intent(this, UpdateActivity.class);
		pendingIntent = PendingIntent.getActivity(this, 0, detailIntent, 0);
		BitmapDrawable logo = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher);
		Bitmap logoBitmap = logo.getBitmap();
		builder = new NotificationCompat.Builder(this);
		builder.setLargeIcon(logoBitmap).setSmallIcon(R.mipmap.ic_launcher).setTicker("开始下载").setContentIntent(pendingIntent);
		notification = builder.build();
		notificationManager.notify(0, notification);
		new Thread(new DownloadTask()).start();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * True only when the archive and the installed package each report at least one signature and
	 * the two sets are equal, ignoring order and duplicates; an unreadable archive gives false.
	 */
	private boolean hasMatchingSignature(File file) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (own.signatures == null || own.signatures.length == 0) {
				return false;
			}
			return new HashSet<Signature>(Arrays.asList(own.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Overwrites targetFile with the response body and returns the bytes written. A 404 or any
	 * connection or read error is caught here: the catch posts the failure notification, and the
	 * method still returns the count reached so far.
	 */
	public long downloadFile(String downloadUrl, File targetFile) throws Exception {
		progressPercent = 0;
		URL url = null;
		HttpURLConnection urlConnection = null;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		contentLength = 0;
		bytesRead = 0;
		try {
			url = new URL(downloadUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
			// A Range header asking for bytes from resumeOffset onward is sent only when
			// resumeOffset is positive.
			if (resumeOffset > 0) {
				urlConnection.setRequestProperty("RANGE", "bytes=" + resumeOffset + "-");
			}
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(20000);
			contentLength = urlConnection.getContentLength();
			if (urlConnection.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			inputStream = urlConnection.getInputStream();
			fileOutputStream = new FileOutputStream(targetFile, false);
			byte[] buffer = new byte[4096];
			int readLength = 0;
			while ((readLength = inputStream.read(buffer)) > 0) {
				fileOutputStream.write(buffer, 0, readLength);
				bytesRead += readLength;
				//每下载5%更新一次notification
				if (progressPercent == 0 || (int) (bytesRead * 100 / contentLength) - 5 > progressPercent) {
					progressPercent += 5;
					builder.setTicker("正在下载").setContentIntent(pendingIntent);
					notification = builder.build();
					notification.contentView = new RemoteViews(getPackageName(), R.layout.item_notification_layout);
					notification.contentView.setTextViewText(R.id.notificationTitle, apkFileName);
					notification.contentView.setTextViewText(R.id.notificationPercent, "(" + progressPercent + "%)");
					notification.contentView.setProgressBar(R.id.notificationProgress, 100, progressPercent, false);
					//这里可以更新通知栏信息
					notificationManager.notify(0, notification);
				}
			}
			return bytesRead;
		} catch (Exception e) {
			builder.setContentTitle(apkFileName).setContentText("下载失败！").setTicker("下载失败").setAutoCancel(true).setDefaults(1).setContentIntent(pendingIntent);
			notification = builder.build();
			notificationManager.notify(0, notification);
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
		}
		return bytesRead;
	}

	class DownloadTask implements Runnable {

		/**
		 * Obtained when the task is constructed in onStartCommand; run sets what and sends it from
		 * both the normal and the exception path.
		 */
		Message message = handler.obtainMessage();

		@Override
		public void run() {
			// Success is assumed here and switched to 1 on any failure below.
			message.what = 0;
			try {
				if (!downloadDir.exists()) {
					downloadDir.mkdirs();
				}
				if (!apkFile.exists()) {
					apkFile.createNewFile();
				}
				long downloadSize = downloadFile(url, apkFile);
				// A zero-byte result is reported as a failure.
				if (downloadSize > 0) {
					// A downloaded file whose signatures differ from the installed app's is
					// deleted and reported as a failure, so the installer is not opened for it.
					if (!hasMatchingSignature(apkFile)) {
						apkFile.delete();
						message.what = 1;
					}
				} else {
					message.what = 1;
				}
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				message.what = 1;

				handler.sendMessage(message);
			}
		}
	}
}
