/*
 * One profile record parsed from text via TextUtil into a server id, map coordinates, name,
 * description, avatar and icon urls and a kind flag, exposed through getters; isActive reports
 * whether the kind is 1.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ProfileData {
    private int serverId;
    private int mapY;
    private int mapX;
    private String avatarUrl;
    private String name;
    private String description;
    /**
     * Defaults to 0, so a profile not built by parse is never active.
     */
    private int kind = 0;
    private String iconUrl;
    

    /**
     * Reads map x before map y, the reverse of field declaration order, then name, description,
     * avatar url, kind and icon url; the call order must match the text.
     */
    public static ProfileData parse(String str){
        ProfileData h = new ProfileData();
        StringBuilder sb = new StringBuilder(str);
        h.setServerId(TextUtil.readInt(sb));
        h.setMapX(TextUtil.readInt(sb));
        h.setMapY(TextUtil.readInt(sb));
        h.setName(TextUtil.readString(sb));
        h.setDescription(TextUtil.readString(sb));
        h.setAvatarUrl(TextUtil.readString(sb));
        h.setKind(TextUtil.readInt(sb));
        h.setIconUrl(TextUtil.readString(sb));
        return h;
    }

    public int getServerId() {
        return serverId;
    }
    
    /**
     * Private, so parse is the only place the avatar url gets set.
     */
    private void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMapX() {
        return mapX;
    }

    public void setMapX(int mapX) {
        this.mapX = mapX;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMapY() {
        return mapY;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMapY(int mapY) {
        this.mapY = mapY;
    }

    public String getName() {
        return name;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isActive() {
        return this.kind == 1;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
