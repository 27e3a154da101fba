/*
 * Holds one row of the chapter list, fixed once the constructor has run, since there are no
 * setters. CustomAdapter reads it through the three getters, and the picture is an Android
 * drawable resource id.
 */
package com.h2b.hunminjeongemLite;

/**
 * One row of the chapter list: its title, its number ("01".."22") and its picture.
 */
public class MyCustomDTO {
	private String title;
	private String chapter;
	private int chapterImage;

	public MyCustomDTO(String title, String chapter, int chapterImage) {
		this.title = title;
		this.chapter = chapter;
		this.chapterImage = chapterImage;
	}

	public String getTitle() {
		return title;
	}

	public String getChapter() {
		return chapter;
	}

	public int getchapterImage() {
		return chapterImage;
	}
}
