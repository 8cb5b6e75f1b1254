// Replacement for B4A's FTP library, handing on to Apache commons-net. The system property "ftp.server"
// (host:port) sends every FTP host that the app names to that server instead (the stand-in on this machine).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.io.CopyStreamAdapter;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * UploadFile always returns null, whereas B4A's FTP library returns an object that a Wait For can
 * use to match the completion event.
 */
public class FTPWrapper {
	private String eventName, host, user, password;
	private int port;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		String server = System.getProperty("ftp.server");
		if (server != null && server.length() > 0) {
			this.host = server.substring(0, server.lastIndexOf(':'));
			this.port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
		}
	}

	public Object UploadFile(final BA ba, final String dir, final String file, final boolean asciiFile, final String serverPath) {
		new Thread(new Runnable() {
			public void run() {
				boolean success = false;
				FTPClient ftp = new FTPClient();
				try {
					final long total = new java.io.File(dir, file).length();
					ftp.connect(host, port);
					success = ftp.login(user, password) && ftp.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
					ftp.setCopyStreamListener(new CopyStreamAdapter() {
						@Override
						public void bytesTransferred(long sent, int bytes, long size) {
							ba.raiseEventLater(null, eventName + "_uploadprogress", serverPath, sent, total);
						}
					});
					InputStream in = new FileInputStream(new java.io.File(dir, file));
					success = success && ftp.storeFile(serverPath, in);
					in.close();
					ftp.logout();
				} catch (Exception e) {
					BA.LogInfo("FTP upload of " + file + ": " + e);
					success = false;
				} finally {
					try {
						ftp.disconnect();
					} catch (Exception e) {
					}
				}
				ba.raiseEventLater(null, eventName + "_uploadcompleted", serverPath, success);
			}
		}).start();
		return null;
	}
}
