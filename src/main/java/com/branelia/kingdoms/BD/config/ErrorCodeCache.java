/*
 * Maps error codes to display text from errcode.csv, with rows keyed by their code; getErrorText
 * makes sure the table is loaded before it reads entries.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.NamedShort;

public class ErrorCodeCache extends LazyMapTable {
    private static final String unknownErrorText = GameContext.getInstance().getString(R.string.unkown_error);

    @Override
    public Object toKey(Object obj) {
        NamedShort code = (NamedShort) obj;
        return code.getCode();
    }

    @Override
    public Object parseLine(String line) {
        NamedShort code = NamedShort.parse(line);
        return code;
    }

    @Override
    public String getFileName() {
        return "errcode.csv";
    }

    /**
     * A code that has no row returns the unknown-error text followed by the code, e.g. code 42
     * gives that text plus "(42)"; if getEntry fails, the result is an empty string.
     */
    public String getErrorText(short code) {
        ensureLoaded();
        String errorText = "";
        try {
            if (!entries.containsKey(code)) {
                return new StringBuilder(String.valueOf(unknownErrorText)).append("(").append(code).append(")").toString();
            }
            NamedShort c = (NamedShort) getEntry(code);
            errorText = c.getLabel();
            return errorText;
        } catch (GameException e) {
            return errorText;
        }
    }
}
