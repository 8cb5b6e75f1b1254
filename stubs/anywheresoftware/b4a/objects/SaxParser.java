// Replacement for B4A's SaxParser over the platform's SAX parser: raises prefix_EndElement(uri, name, text)
// with Parents holding the open ancestors of the element.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * Only EndElement is raised, whereas B4A's SaxParser also raises prefix_StartElement(Uri, Name,
 * Attributes) as each element opens.
 */
public class SaxParser {
	public List Parents;
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
		Parents = new List();
		Parents.Initialize();
	}

	public void Parse(InputStream in, String eventName) throws Exception {
		final String event = eventName.toLowerCase(BA.cul) + "_endelement";
		Parents.Clear();
		SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
			StringBuilderWrapper text = new StringBuilderWrapper();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				text = new StringBuilderWrapper();
				Parents.Add(qName);
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.Append(new String(ch, start, length));
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				Parents.RemoveAt(Parents.getSize() - 1);
				ba.raiseEvent2(null, true, event, false, uri, qName, text);
			}
		});
	}
}
