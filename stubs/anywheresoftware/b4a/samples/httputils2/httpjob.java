// Replacement for B4A's HttpUtils2 HttpJob: the request runs off the main thread over HttpURLConnection
// (the JVM's http.proxyHost/http.proxyPort point it at the stand-in server), then JobDone(job) is raised
// on the main thread into the module given to _initialize. A refused or failed request gives _success false.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	private BA ba;
	private byte[] response = new byte[0];

	public String _initialize(BA ba, String name, Object target) throws Exception {
		_jobname = name;
		// A target that is not a Class falls back to the caller's ba. B4A's HttpJob instead keeps
		// the target and calls its JobDone sub with CallSubDelayed2.
		this.ba = target instanceof Class ? (BA) ((Class<?>) target).getField("processBA").get(null) : ba;
		return "";
	}

	public String _download(String link) {
		send(link, null);
		return "";
	}

	public String _download2(String link, String[] parameters) throws Exception {
		StringBuilder sb = new StringBuilder(link).append('?');
		for (int i = 0; i < parameters.length; i += 2)
			sb.append(i > 0 ? "&" : "").append(URLEncoder.encode(parameters[i], "UTF-8")).append('=').append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
		send(sb.toString(), null);
		return "";
	}

	public String _poststring(String link, String text) throws Exception {
		send(link, text.getBytes("UTF-8"));
		return "";
	}

	private void send(final String link, final byte[] post) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					if (post != null) {
						c.setDoOutput(true);
						c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
						OutputStream out = c.getOutputStream();
						out.write(post);
						out.close();
					}
					_success = c.getResponseCode() / 100 == 2;
					InputStream in = _success ? c.getInputStream() : c.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; in != null && (n = in.read(buf)) > 0;)
						body.write(buf, 0, n);
					response = body.toByteArray();
				} catch (Exception e) {
					_success = false;
				}
				ba.raiseEventLater(null, "jobdone", httpjob.this);
			}
		}).start();
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper w = new File.InputStreamWrapper();
		w.setObject(new ByteArrayInputStream(response));
		return w;
	}

	public CanvasWrapper.BitmapWrapper _getbitmap() {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize3(BitmapFactory.decodeByteArray(response, 0, response.length));
		return b;
	}

	public String _release() {
		response = new byte[0];
		return "";
	}
}
