// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {
	private String title;
	private String author;
	private List<String> pages = new ArrayList<String>();

	public String getTitle() { return title; }

	public void setTitle(String title) { this.title = title; }

	public String getAuthor() { return author; }

	public void setAuthor(String author) { this.author = author; }

	public List<String> getPages() { return pages; }

	/**
	 * Pages are added here without Spigot's caps on page count and page length.
	 */
	public void addPage(String... add) { pages.addAll(Arrays.asList(add)); }

	@Override
	public BookMeta clone() {
		BookMeta copy = (BookMeta) super.clone();
		copy.pages = new ArrayList<String>(pages);
		return copy;
	}

	@Override
	public String toString() { return super.toString() + " title=" + title + " author=" + author + " pages=" + pages; }
}
