/*
 * Keeps the parsed CustomerConfig.xml from the working directory in one shared instance, lets
 * callers replace a child element's text, and writes the whole document back to the same file.
 */
package com.digitalchina.extension.util;

import java.io.FileOutputStream;

import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class CustomerConfigXML {
	private static CustomerConfigXML instance = new CustomerConfigXML();
	private static final String FILE_NAME = "CustomerConfig.xml";
	private Element root;

	public static CustomerConfigXML getInstance() throws Exception {
		// The file is parsed only on the first call, and later calls reuse that tree, so edits
		// last until written.
		if (instance.root == null) {
			instance.root = new SAXReader().read(FILE_NAME).getRootElement();
		}
		return instance;
	}

	public Element getRootElement() {
		return root;
	}

	public void setCustomerNodeText(String name, String text) {
		// Only the first child with this name is changed.
		root.element(name).setText(text);
	}

	public void outElementToFile(Element element, String indent, String encoding) throws Exception {
		OutputFormat format = new OutputFormat(indent, true, encoding);
		format.setTrimText(true);
		XMLWriter writer = new XMLWriter(new FileOutputStream(FILE_NAME), format);
		// Writes the element's whole owning document, replacing the file.
		writer.write(element.getDocument());
		writer.close();
	}
}
