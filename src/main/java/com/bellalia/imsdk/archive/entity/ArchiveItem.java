/*
 * Describes one archived file or folder as the server delivers it, with its size held as a string.
 * It fills in BaseFile's abstract accessors from its public fields, so BaseFile can derive the
 * suffix and icon for it. isLocal asks the ArchiveLoader singleton for this item's task info to
 * report whether the download has finished.
 */
package com.bellalia.imsdk.archive.entity;

import android.text.TextUtils;

import com.bellalia.common.bean.FileSizeBean;
import com.bellalia.imsdk.archive.download.ArchiveLoader;
import com.bellalia.imsdk.archive.download.ArchiveTaskInfo;

import java.io.Serializable;
import java.util.List;

public class ArchiveItem extends BaseFile implements Serializable {
	
	public String name;
	public String fileId;
	public String url;
	public String size;
	public String suffix;
	public String sizeStr;
	
	public ArchiveItem() {
		super();
	}

	public ArchiveItem(String fileId, String url, String name, String suffix,
			String size) {
		super();
		this.fileId = fileId;
		this.url = url;
		this.name = name;
		this.suffix = suffix;
		this.size = size;
	}

	public ArchiveItem(String fileId, String url, String name, String suffix,
			String size, String sizeStr) {
		super();
		this.fileId = fileId;
		this.url = url;
		this.name = name;
		this.suffix = suffix;
		this.size = size;
		this.sizeStr = sizeStr;
	}

	/**
	 * 若未设置sizeStr，则将size转化为可读的大小字符串
	 * @return
	 */
	public String getSizeStr(){
		// A preset sizeStr is returned as is. Otherwise size is parsed and formatted by
		// FileSizeBean, and a size that is not a whole number falls back to 0.
		if(!TextUtils.isEmpty(this.sizeStr)){
			return this.sizeStr;
		}
		int sizeInt=0;
		try {
			sizeInt=Integer.parseInt(size);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return new FileSizeBean(sizeInt).getSizeStr();
	}
	

	public boolean isCheck;
	
	public List<ArchiveItem> items;

	public String msgId;

	public String sourceName;
	
	/**时间取uploadDate*/
	public long uploadDate;
	/**存入时间取sendDate*/
	public long sendDate;
	/**1为文件夹，其他为文件*/
	public int type;
	
	public String sendUserId;
	public String sendUserName;
	public String receiveUserId;
	public String targetName;
	public int uploader;
	public String sender;
	public boolean hideMoreAction;
	
	public String mimeType;
	
	public int fileType;
	
	/**下载文件
	 * @return  true已经下载到本地，false 未下载*/
	public boolean isLocal(){
		// The item is not local when no info exists for it or when its state is anything other
		// than STATE_DOWNLOAD_OK.
		ArchiveTaskInfo info=ArchiveLoader.getInstance().getInfo(this);
		if(info!=null&&info.state==ArchiveTaskInfo.STATE_DOWNLOAD_OK){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public boolean isFile() {
		// A type of 1 marks a folder and any other value marks a file, so isFile and isDirectory
		// always return opposite results.
		return type!=1;
	}

	@Override
	public boolean isDirectory() {
		return type==1;
	}

	@Override
	public long getSize() {
		return Long.parseLong(size);
	}

	@Override
	public long getTime() {
		return uploadDate;
	}

	@Override
	public String getFileName() {
		return name;
	}

}
