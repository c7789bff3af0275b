/*
 * Loads a configuration table from an encrypted, gzipped CSV file and keeps its rows in a map
 * keyed by the subclass's toKey result. init looks up the file index in ConfigIndex, then loads
 * either every file in that index's group or the single file. Each file is read from the
 * FileStore, AES-decrypted with the key and IV held in GameContext, gunzipped, and split into
 * lines that parseLine turns into rows. File 1 is special: it carries the key, IV and decoder that
 * GameContext holds, so other files can only be decrypted once it has been loaded.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.AesUtil;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.calc.DataDecoder;
import com.branelia.kingdoms.BD.calc.GzipUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.display.ConfigIndex;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.storage.FileStore;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.spec.IvParameterSpec;

public abstract class CsvCache {
    /**
     * Rows keyed by toKey. init replaces the map, and put creates it if it is still null; a later
     * row with the same key overwrites an earlier one.
     */
    protected HashMap entries;

    /**
     * Any failure while reading, decrypting or parsing deletes the stored file, so a damaged copy
     * is not reused, and raises a GameException whose message includes the file id.
     */
    private void loadFile(int fileId) throws GameException {
        try {
            parseFile(fileId);
        } catch (Exception e) {e.printStackTrace();System.err.println("DBG file "+fileId);
            GameContext.getInstance().getContext().deleteFile(buildFileName(fileId));
            throw new GameException(TextUtil.format(GameContext.getInstance().getString(R.string.FileCache_doInit_2),
                    new String[]{String.valueOf(fileId)}));
        }
    }

    /**
     * Reads the stored bytes; for file 1 the bytes are first unpacked into records, and only the
     * tag 0 payload goes on to decryption.
     */
    private void parseFile(int fileId) throws Exception {
        byte[] data = fileStore.readBytes(buildFileName(fileId));
        if (fileId == 1) {
            // file 1 is a sequence of (tag, length, bytes) records holding the payload and its crypto parameters
            int pos = 0;
            byte[] encryptData = null;
            int pairLen;
            // Each record is a 4-byte tag, a 4-byte length, then that many value bytes, so pos
            // advances by 8 plus the length.
            while (pos < data.length) {
                pairLen = ByteUtil.readInt(data, pos);
                pos += 4;
                int pairLen_ = ByteUtil.readInt(data, pos);
                pos += 4;
                byte[] pairValue = ByteUtil.copyBytes(data, pos, pairLen_);
                pos += pairLen_;
                // Tags 1 to 4 store their values in GameContext statics as a side effect; other
                // tags are ignored.
                switch (pairLen) {
                    case 0:
                        encryptData = pairValue;
                        break;
                    case 1:
                        GameContext.aesKey = AesUtil.toKey(pairValue);
                        break;
                    case 2:
                        Object aesKey = new IvParameterSpec(pairValue);
                        GameContext.ivSpec = (IvParameterSpec) aesKey;
                        break;
                    case 3:
                        GameContext.dataDecoder = DataDecoder.decode(pairValue);
                        break;
                    case 4:
                        GameContext.extraBytes = pairValue;
                }
            }
            data = encryptData;
        }
        // Files other than 1 use whatever key and IV GameContext holds when this line runs.
        data = AesUtil.decrypt(data, GameContext.aesKey, GameContext.ivSpec);
        byte[] gunzipData = GzipUtil.gunzip(data);
        loadCsv(gunzipData);
    }

    /**
     * These static fields read GameContext when the class loads, so the GameContext instance must
     * exist before any cache class is touched.
     */
    public static final String fileErrorMsg = GameContext.getInstance().getString(R.string.FileCache_ERROR_MSG);
    public static final String fileErrorMsgExt = GameContext.getInstance().getString(R.string.FileCache_ERROR_MSG_EXT);
    protected static FileStore fileStore = GameContext.getInstance().getFileStore();

    /**
     * A prefix P and id 7 give the name P_7; loadFile uses the same name when it deletes a failed
     * file.
     */
    public static String buildFileName(int fileId) {
        return new StringBuilder(String.valueOf(GameContext.filePrefix)).append("_").append(fileId).toString();
    }

    public abstract Object toKey(Object obj);

    public abstract Object parseLine(String str);

    public abstract String getFileName();

    protected void loadCsv(byte[] data) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        BufferedReader br = new BufferedReader(new InputStreamReader(bais, "UTF-8"));
        // The first line is read and discarded as a header, and blank lines are skipped, so
        // neither becomes a row.
        String line = br.readLine();
        while (true) {
            line = br.readLine();
            if (null == line)
                break;
            if (!TextUtil.isBlank(line))
                addLine(line);
        }
    }

    protected void addLine(String line) {
        Object bo = parseLine(line);
        put(bo);
    }

    /**
     * Puts k1 in the high 32 bits and ORs k2 into the low bits, e.g. combineKey(3, 5) = 3 * 2^32 +
     * 5 = 12884901893.
     */
    protected long combineKey(int k1, int k2) {
        long key = k1;
        key <<= 32;
        return key | k2;
    }

    protected void put(Object obj) {
        if (entries == null)
            entries = new HashMap();
        Object key = toKey(obj);
        entries.put(key, obj);
    }

    /**
     * A missing key raises a GameException naming the file and the key instead of returning null.
     */
    public Object getEntry(Object key) throws GameException {
        if (entries.containsKey(key))
            return entries.get(key);
        throw new GameException(new StringBuilder(String.valueOf(getFileName())).append(fileErrorMsg).append(key).append(",").append(fileErrorMsgExt).toString());
    }

    /**
     * Synchronized so that two callers cannot rebuild entries at the same time; index 0 from
     * ConfigIndex is rejected before any file is read.
     */
    public synchronized void init() throws GameException {
        entries = new HashMap();
        int index = ConfigIndex.indexOf(getFileName());
        if (index == 0)
            throw new GameException(GameContext.getInstance().getString(R.string.FileCache_init));
        if (ConfigIndex.groups.containsKey(index)) {
            Integer[] group = ConfigIndex.groups.get(index);
            for (Integer i : group)
                loadFile(i.intValue());
        } else {
            loadFile(index);
        }
    }

    public boolean hasEntry(Object key) {
        return entries.containsKey(key);
    }

    /**
     * Keys are sorted by natural order, which needs all keys to be mutually comparable.
     */
    public Object[] getKeys() {
        Object[] key = entries.keySet().toArray();
        Arrays.sort(key);
        return key;
    }
}
