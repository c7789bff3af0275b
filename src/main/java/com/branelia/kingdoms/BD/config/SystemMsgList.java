/*
 * Stores the current player's system messages as a serialized object in a private app file named
 * from the player's key string. load reads that file or starts an empty list on any error. The
 * add, set and remove methods edit the list in memory. save trims it to the newest 100 and writes
 * the whole object back, so changes are lost unless save is called.
 */
package com.branelia.kingdoms.BD.config;

import android.content.Context;

import com.branelia.kingdoms.BD.calc.StreamUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.TimedEntry;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemMsgList implements Serializable {

	private List<TimedEntry> messages = new ArrayList<TimedEntry>();

	/**
	 * Private, so instances come only from load or deserialization.
	 */
	private SystemMsgList() {
	}

	public static SystemMsgList load(int version) {
		SystemMsgList messageList;
		FileInputStream fis = null;
		try {
			// The file name depends on CityState.player, so the player must be set before load or
			// save.
			fis = GameContext.getInstance().getContext()
					.openFileInput("SystemMsgInfos" + CityState.player.getKeyString());
			ObjectInputStream ois = new ObjectInputStream(fis);
			messageList = (SystemMsgList) ois.readObject();
			ois.close();
		}
		catch (Exception e) {
			// Any failure, such as a missing file or a class mismatch, yields an empty list
			// instead of an error.
			messageList = new SystemMsgList();
		}
		finally {
			StreamUtil.closeQuietly(fis);
		}
		return messageList;
	}

	private void trim(){
		final int MAX = 100;
		if (messages.size() > MAX) {
			// Copies the tail into a new ArrayList because ArrayList.subList returns a
			// non-serializable view; e.g. 130 messages keep positions 30 to 129.
			messages = new ArrayList<TimedEntry>(messages.subList(messages.size() - MAX, messages.size()));
		}
	}
	
	public List<TimedEntry> getMessages() {
		return messages;
	}
	
	public void addMessage(TimedEntry msg) {
		// Duplicates are judged by TimedEntry.equals, so an equal message is not stored twice.
		if (! messages.contains(msg)) {
			messages.add(msg);
		}
	}

	public void setMessages(List<TimedEntry> msgs) {
		// Re-adding through addMessage drops duplicates within msgs.
		messages.clear();;
		for (TimedEntry msg : msgs) {
			addMessage(msg);
		}
	}

	public void save() {
		// Trims before writing, so the file never holds more than 100 messages.
		trim();
		FileOutputStream fos = null;
		try {
			fos = GameContext.getInstance().getContext()
					.openFileOutput("SystemMsgInfos" + CityState.player.getKeyString(), Context.MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(this);
			out.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			StreamUtil.closeQuietly(fos);
		}
	}

	public void removeMessage(TimedEntry msg) {
		if (messages.contains(msg)) {
			messages.remove(msg);
		}
	}
	
}
