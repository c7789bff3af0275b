/*
 * Supplies the file name prop_ui_text.csv and a parser for code and text records, keyed by code
 * through toKey, so getText can turn a code into its text.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.CodeText;

public class UiTextTable extends CsvCache{

    @Override
    public Object toKey(Object codeText) {
        // getText looks entries up by code, so this key decides which record each code finds.
        return ((CodeText)codeText).getCode();
    }

    @Override
    public Object parseLine(String str) {
        return CodeText.parse(str);
    }

    @Override
    public String getFileName() {
        return "prop_ui_text.csv";
    }

    /**
     * Returns "" when the code is missing; the exception is ignored.
     */
    public String getText(int code) {
        String text = "";
        try{
            text = ((CodeText)getEntry(code)).getText();
        }catch(GameException e){
        }
        return text;
    }

}
