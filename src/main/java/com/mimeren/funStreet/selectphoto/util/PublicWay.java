package com.mimeren.funStreet.selectphoto.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 功 能: 公共控制类
 */

public class PublicWay {

	// 设置可选取照片的最大张数
	public static int num = 4;

	// 已经打开的Activity
	public static List<Activity> activityList = new ArrayList<Activity>();

}
