// Bukkit stand-in.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.*;

public class HandlerList {
	public static List<Listener> listeners = new ArrayList<>();

	public static void unregisterAll(Listener listener) { listeners.remove(listener); }

	/**
	 * No priority order or ignoreCancelled, unlike Bukkit; handlers run in registration order.
	 */
	public static void call(Object event) throws Exception {
		for (Listener listener : new ArrayList<>(listeners))
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
	}
}
