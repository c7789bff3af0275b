package com.branelia.kingdoms.BD.ui;

import java.util.ArrayList;

/**
 * The tasks a screen has pending; a closing screen clears them so none runs after it is gone.
 */
public class TaskQueue extends ArrayList<Runnable> {
}
