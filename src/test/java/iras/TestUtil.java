/*
 * Gives tests a serialization round trip: the object is written to an in-memory byte array and a
 * new object is read back, so tests can check what survives saving.
 */
package iras;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TestUtil {

	/**
	 * Writes the object with Java serialization and reads it back.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T roundTrip(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(object);
		return (T) new ObjectInputStream(new ByteArrayInputStream(
				bytes.toByteArray())).readObject();
	}
}
