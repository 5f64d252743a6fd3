/*
 * Manages app files on external storage: it creates a download directory under a fixed path,
 * deletes a file by path, saves a bitmap as a JPEG and asks the media scanner to index it, and
 * maps image URLs to file paths in an image cache. The cache directory gets a .nomedia marker
 * before any path is handed out, and deleteFiles prunes entries older than two days. Every member
 * is static except delFile. Directories are created on demand by the methods that need them, and
 * failures are reported by a return value or a printed stack trace rather than thrown.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilesUtil {
	
	/**
	 * SD卡的下载路径
	 */
	public static String downPath = "/storage/emulated/0/sjt/彩虹设计通/";
	
	/**
	 * 下载目录不存在时新建
	 * @return 下载路径 downPath
	 */
	public static String isExist(){
		File file = new File(downPath);
		if(!file.exists()){
			// The result of mkdirs is ignored, so downPath is returned whether or not the directory
			// now exists.
			file.mkdirs();
		}
		return downPath;
	}
	

	/**
	 * 目录 path 不存在时新建
	 * @return downPath 与 path 拼接后的路径
	 */
	public static String isExist(String path){
		// path is appended as-is to downPath, which already ends with a separator, so "img/a"
		// yields downPath + "img/a" and mkdirs creates each missing level.
		File file = new File(downPath+path);
		if(!file.exists()){
			file.mkdirs();
		}
		return downPath+path;
	}
	
	/**
	 * 删除指定del里面的文件
	 * @param del 删除的文件
	 * 
	 * @return 删除  return true
	 *         否则 return false
	 */
	public boolean delFile(String del){
		boolean isdel = false;
		// Any exception is swallowed, so false covers a missing file, a failed delete and an error
		// alike.
		try {
			File file = new File(del);
			if (file.exists()) {
				// isdel reflects whether delete() succeeded.
				isdel = file.delete();
			}
		} catch (Exception e) {
		}
		return isdel;
	}
	
	public  static boolean saveImage(Context context,Bitmap bitmap){		
		File path = new File(Environment.getExternalStorageDirectory(),"fenronia");
		if (!path.exists()) {
			// mkdir creates only this last level, relying on the external storage root already
			// existing.
			path.mkdir();
		}
		String fileName = System.currentTimeMillis()+".jpg";
		File file = new File(path, fileName);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Closes the stream on the failure paths; on success it was already closed and a
			// second close of a FileOutputStream does nothing.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		//保存图片后发送广播通知更新数据库
	    Uri uri = Uri.fromFile(file);
	    // Reached only after the JPEG was written, so the scan request always refers to an
	    // existing file.
	    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));	    
	    return true;	
	}
	
	/**
     * 图片缓存路径
     */
    public static String cacheImgPath = Environment.getExternalStorageDirectory()+"/chImageCache/" ;

	/**
	 * 验证 缓存路径是否存在，如不存在则新建，并确保存在 .nomedia 文件
	 */
	private static synchronized void addIgnore() {
		File filepath = new File(cacheImgPath);
		if(!filepath.exists()){
			filepath.mkdirs() ;
		}
		// The .nomedia marker keeps the media scanner from indexing cached images into the
		// gallery.
		File ignore = new File(cacheImgPath+"/.nomedia") ;
		if(ignore.exists() && ignore.isFile()){
			return ;
		}else {
			try {
				ignore.createNewFile() ;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
     * 根据图片链接生成其在缓存路径中的文件路径
     */
    public static String getHomeImagePath(String imageUrl){

		addIgnore() ;

    	File chImageCache = new File(cacheImgPath);
		if(!chImageCache.exists()){
			chImageCache.mkdir();
		}
    	Log.d("FilesUtils","imageUrl====="+imageUrl);
    	/**
    	 * 如果链接中不包括 .jpg 等类型，另处理
    	 */
    	int tipIndex = imageUrl.indexOf(".jpg") ;
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".JPG") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".png") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".PNG") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".bmp") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".BMP") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".jpeg") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".JPEG") ;
    	}
    	if(tipIndex==-1){
    		tipIndex = imageUrl.indexOf(".gif") ;
    	}
    	String imagePredix = "" ;
    	if(tipIndex!=-1){
    		String tmp = imageUrl.substring(0, tipIndex) ;
			imagePredix = tmp.substring(tmp.indexOf("//")+2) + ".jpg" ;
			imagePredix = imagePredix.replace("//", "") ;
			imagePredix = imagePredix.replace("/", "") ;
    	}else{
    		// With no known extension, everything after "//", query included, forms the name, for
    		// example "host/a?b" becomes "hosta?b.jpg".
    		imagePredix = imageUrl.substring(imageUrl.indexOf("//")+2) + ".jpg" ;
			imagePredix = imagePredix.replace("//", "") ;
			imagePredix = imagePredix.replace("/", "") ;
    	}
    	
    	File file_in = new File(chImageCache, imagePredix);
    	Log.d("FilesUtils","file.getAbsolutePath()====="+file_in.getAbsolutePath());
    	return file_in.getAbsolutePath();
    }

	/**
	 * 删除缓存目录中超过两天的文件
	 */
	public static void deleteFiles(){
		File filepath = new File(cacheImgPath) ;
		if(!filepath.exists()){
			return ;
		}else{
			File[] listFiles = filepath.listFiles();
			// listFiles returns null when the path is not a directory or cannot be read.
			if(listFiles!=null){
				if(listFiles.length<=0){
					return ;
				}
				for(File file : listFiles){
					// Integer division truncates, so days > 2 means at least three full days; a
					// file 2.9 days old counts as 2 and is kept.
					long days = (System.currentTimeMillis()-file.lastModified()) / (1000*60*60*24);
					if(days>2){
						if(file.delete()){
							Log.d("FilesUtils" , "chImageCache里面的文件删除成功") ;
						}
					}
				}
			}
		}
	}
	
}
