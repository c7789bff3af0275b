/*
 * Holds a text resource with an id, a name and its text, parsed from one line.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class                TextEntry {

    private int             id;
    private String          name;
    private String          text;
    
    /**
     * Reads the id first, then the name, then the text, from one builder, so the line must supply
     * them in that order.
     */
    public static TextEntry   parse(String line){
        TextEntry entry = new TextEntry();
        StringBuilder builder = new StringBuilder(line);
        entry.setId(TextUtil.readInt(builder));
        entry.setName(TextUtil.readString(builder));
        entry.setText(TextUtil.readString(builder));
        return            entry;
    }

    public int                getId() {
        return                    id;
    }

    public void               setId(int id) {
        this.id = id;
    }

    public void               setName(String name) {
        this.name = name;
    }

    public String             getName() {
        return                    name;
    }

    public void               setText(String text) {
        this.text = text;
    }

    public String             getText() {
        return                    text;
    }
}
