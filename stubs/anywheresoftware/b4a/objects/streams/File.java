// Replacement for B4A's File object: DirAssets (asset names lowercased), DirDefaultExternal
// (the app's external files folder) and DirRootExternal (the external storage root).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class InputStreamWrapper {
		private InputStream in;

		public InputStream getObject() {
			return in;
		}

		public void setObject(InputStream in) {
			this.in = in;
		}

		public void Close() throws IOException {
			in.close();
		}
	}

	public static class OutputStreamWrapper {
		private OutputStream out;

		public OutputStream getObject() {
			return out;
		}

		public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
			out.write(buffer, start, length);
		}

		public void Close() throws IOException {
			out.close();
		}
	}

	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirDefaultExternal() {
		java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
		dir.mkdirs();
		return dir.getPath();
	}

	public String getDirRootExternal() {
		java.io.File dir = Environment.getExternalStorageDirectory();
		dir.mkdirs();
		return dir.getPath();
	}

	public InputStreamWrapper OpenInput(String dir, String file) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.in = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(file.toLowerCase(BA.cul))
				: new FileInputStream(new java.io.File(dir, file));
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.out = new FileOutputStream(new java.io.File(dir, file), append);
		return w;
	}

	public boolean Exists(String dir, String file) {
		if (!dir.equals(ASSETS))
			return new java.io.File(dir, file).exists();
		try {
			OpenInput(dir, file).Close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public boolean Delete(String dir, String file) {
		return new java.io.File(dir, file).delete();
	}

	public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		InputStream in = OpenInput(dirSource, fileSource).getObject();
		OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		out.close();
	}

	public List ReadList(String dir, String file) throws IOException {
		List l = new List();
		l.Initialize();
		BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, file).getObject(), "UTF-8"));
		for (String line; (line = r.readLine()) != null;)
			l.Add(line);
		r.close();
		return l;
	}
}
