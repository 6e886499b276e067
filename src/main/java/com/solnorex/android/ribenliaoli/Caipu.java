/*
 * Serializable recipe row; list queries fill only _id and name, queryById fills all fields.
 */
package com.solnorex.android.ribenliaoli;

import java.io.Serializable;

/**
 * 菜谱类
 */
public class Caipu implements Serializable {
	private static final long serialVersionUID = 5253215015480238539L;
	/** 主键 */
	public int _id;
	/** 菜谱名称 */
	public String name;
	/** 菜谱内容 */
	public String content;
	/** 是否收藏 */
	public boolean favorite;
}
