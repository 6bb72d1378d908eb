package com.mimeren.funStreet.selectphoto.util;

/**
 * 相册中的一张照片（只被声明为 ImageBucket 的列表元素类型）
 */
public class ImageItem {
}
