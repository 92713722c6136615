package com.wellalix.symbols.Fragement.History;

/**
 * One keyboard history row: the text and the time it was stored, in milliseconds as a string.
 */
public class HistoryItem {

	private final String content;
	private final String date;

	public HistoryItem(String content, String date) {
		this.content = content;
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}
}
