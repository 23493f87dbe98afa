// Stand-in for the Spigot 1.12.2 API.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Only fields change here; unlike Spigot, this stub shows nothing to the added players.
 */
public class BossBar {
	private String title;
	private BarColor color;
	private boolean visible = true;
	private final List<Player> players = new ArrayList<Player>();

	public BossBar(String title, BarColor color) { this.title = title; this.color = color; }

	public String getTitle() { return title; }

	public void setTitle(String title) { this.title = title; }

	public BarColor getColor() { return color; }

	public void setColor(BarColor color) { this.color = color; }

	public boolean isVisible() { return visible; }

	public void show() { visible = true; }

	public void hide() { visible = false; }

	public void addPlayer(Player player) { if (!players.contains(player)) players.add(player); }

	public List<Player> getPlayers() { return players; }

	@Override
	public String toString() { return title + " color=" + color + " visible=" + visible + " players=" + players; }
}
