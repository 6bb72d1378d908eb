package com.mimeren.funStreet.selectphoto.util;

import java.util.List;

/**
 *
 * 功 能: 相册相关数据
 */

public class ImageBucket {
	/**
	 * Set on its own; nothing here keeps it equal to imageList.size().
	 */
	public int count = 0; // 照片张数
	public String bucketName; // 相册名称
	public List<ImageItem> imageList; // 相册中的照片数据
}
