package iras.io;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a text file line by line.
 */
public class IrasFileReader {
	private BufferedReader reader;

	public void open(String filename) throws IOException {
		reader = new BufferedReader(new FileReader(filename));
	}

	/**
	 * @return the next line, null at the end
	 */
	public String nextLine() throws IOException {
		return reader.readLine();
	}

	public void close() throws IOException {
		reader.close();
	}
}
