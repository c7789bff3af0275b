/*
 * Stand-in for the game server, its message part (package server): reads and builds the client's
 * protocol messages.
 */
package server;

import com.b.a.o;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The stand-in reads each request body into the same BD.protocol message class the client wrote
 * it from, and answers with the message class the client's response parses. The client's
 * request messages only have setters and its response messages only getters, so the stand-in
 * reads and fills their fields directly, by the field names of those classes. Classes are named
 * by their simple name in com.branelia.kingdoms.BD.protocol.
 */
final class Msg {

	private static final String PKG = "com.branelia.kingdoms.BD.protocol.";

	private Msg() {
	}

	static Object make(String name) {
		try {
			return Class.forName(PKG + name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no message class " + name, e);
		}
	}

	/** The body read into a new message of class name; an empty body gives all fields absent. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static Object parse(String name, byte[] body) {
		o message = (o) make(name);
		ProtobufIOUtil.mergeFrom(body, message, message.c());
		return message;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	static byte[] bytes(Object message) {
		return ProtobufIOUtil.toByteArray(message, ((o) message).c(), LinkedBuffer.allocate());
	}

	private static Field field(Object message, String name) {
		for (Class<?> c = message.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalStateException(message.getClass().getSimpleName() + " has no field " + name);
	}

	static Object get(Object message, String name) {
		try {
			return field(message, name).get(message);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static int getInt(Object message, String name) {
		Object v = get(message, name);
		return v == null ? 0 : ((Number) v).intValue();
	}

	static long getLong(Object message, String name) {
		Object v = get(message, name);
		return v == null ? 0L : ((Number) v).longValue();
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> getList(Object message, String name) {
		return (List<T>) get(message, name);
	}

	/** Sets the field, turning a number into the field's number type and bytes into com.b.a.b. */
	static Object set(Object message, String name, Object value) {
		Field f = field(message, name);
		Class<?> t = f.getType();
		if (value instanceof Number) {
			Number n = (Number) value;
			if (t == Integer.class || t == int.class)
				value = n.intValue();
			else if (t == Long.class || t == long.class)
				value = n.longValue();
			else if (t == Short.class || t == short.class)
				value = n.shortValue();
		} else if (value instanceof byte[] && t == com.b.a.b.class) {
			value = com.b.a.b.b((byte[]) value);
		}
		try {
			f.set(message, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return message;
	}
}
