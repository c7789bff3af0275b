package com.branelia.kingdoms.BD.config;

import android.content.Context;

import com.branelia.kingdoms.BD.calc.StreamUtil;
import com.branelia.kingdoms.BD.display.GameContext;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stored per account in a private file named "readLog" plus the account id. Only load creates
 * instances.
 */
public class ReadLog implements Serializable {

    public boolean messageRead;
    public boolean chatRead;
    public boolean allianceRead; 
    public boolean mailRead; 
    public boolean reportRead; 
    public boolean tipShown; 
    public boolean bannerRead;
    public boolean noticeRead; 
    public boolean eventRead; 

    public List<Integer> readIds;
    public int readCount; 
    public int unreadCount; 
    public int lastReadIndex; 
    public long lastReadTime; 
    public long readFlags; 
    /** The last machine play: the level it reached or, instead, its score. */
    public int level;
    public int score;

    private ReadLog() {
        messageRead = false;
        chatRead = false;
        allianceRead = false; 
        mailRead = false; 
        reportRead = false; 
        // Unlike the other flags, tipShown starts true.
        tipShown = true; 
        bannerRead = false;
        noticeRead = false; 
        eventRead = false; 
        
        readIds = new ArrayList<Integer>();
        readCount = 0; 
        unreadCount = 0; 
        lastReadIndex = 0; 
        lastReadTime = 0L; 
        readFlags = 0L; 
}

    public static ReadLog load() {
        FileInputStream fin = null;
        try {
            fin = GameContext.getInstance().getContext().openFileInput(
                    "readLog" + CityState.player.getAccountId());
            ObjectInputStream oin = new ObjectInputStream(fin);
            ReadLog rl = (ReadLog) oin.readObject();
            // A stored object may hold a null list. It is replaced so callers can add ids without
            // a check.
            if (rl.readIds == null)
                rl.readIds = new ArrayList<Integer>();
            oin.close();
            return rl;
        } catch (Exception e) {
        } finally {
            StreamUtil.closeQuietly(fin);
        }
        return new ReadLog();
    }

    public void save() {
        FileOutputStream fout = null;
        try {
            fout = GameContext.getInstance()
                    .getContext().openFileOutput(
                            "readLog" + CityState.player.getAccountId(),
                            Context.MODE_PRIVATE);
            ObjectOutputStream out = new ObjectOutputStream(fout);
            out.writeObject(this);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(fout);
        }
    }
    
    public void addFlag(long flag) {
        // Bits only accumulate here, and this method never clears one.
        readFlags = readFlags | flag; 
    }
}
