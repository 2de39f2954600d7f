/*
 * Reads and discards every byte of a stream until it ends, ignoring read errors.
 */
package com;

import java.io.InputStream;

public class StreamDrainer implements Runnable {
	private InputStream stream;

	public StreamDrainer(InputStream stream) {
		this.stream = stream;
	}

	public void run() {
		try {
			while (stream.read() != -1) {
			}
		} catch (Exception e) {
		}
	}
}
