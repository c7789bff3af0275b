package com.branelia.kingdoms.BD.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sound.SoundEffects;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * A host for dialogs, adapters and guide steps under test: a plain Activity for context, views and
 * inflation, behind an ActivityHost that records the names of the host calls it does not perform.
 */
public class TestHost {

	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final List<String> calls = new ArrayList<String>();

	public static TestHost install() throws Exception {
		TestHost t = new TestHost();
		GameContext.init(t.activity);
		SoundEffects.init();
		InvocationHandler h = (proxy, m, args) -> {
			switch (m.getName()) {
			case "getActivity":
				return t.activity;
			case "inflate":
				if (args.length == 3)
					return LayoutInflater.from(t.activity).inflate((Integer) args[0], (ViewGroup) args[1],
							(Boolean) args[2]);
				break;
			case "getColor":
				return t.activity.getColor((Integer) args[0]);
			case "findViewById":
				return t.activity.findViewById((Integer) args[0]);
			case "getViewById":
				return LayoutInflater.from(t.activity).inflate((Integer) args[0], null);
			}
			if (m.isDefault())
				return InvocationHandler.invokeDefault(proxy, m, args);
			t.calls.add(m.getName());
			Class<?> r = m.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? 0 : null;
		};
		ActivityHost host = (ActivityHost) Proxy.newProxyInstance(TestHost.class.getClassLoader(),
				new Class<?>[] { ActivityHost.class }, h);
		Field f = GameContext.class.getDeclaredField("host");
		f.setAccessible(true);
		f.set(null, host);
		return t;
	}

}
