/*
 * The input a decoder reads: a file system, optional metadata, a file and a readable source,
 * released through close.
 */
package app.image.decoder;

import style.StyleBase;

import xd.h0_2;
import xd.m_2;
import xd.t_2;

public interface ImageSource extends AutoCloseable {

	t_2 getFileSystem();

	StyleBase getMetadata();

	h0_2 getFile();

	m_2 source();
	
}
