/*
 * Stand-in for the DS server, written from this client's requests; it is no part of the library.
 * Start: java stubs/DsStandIn.java PORT [LOGINS_FILE]   (PORT 0 takes a free port)
 * It listens on 127.0.0.1, reads one request a connection (24-byte header, then the body),
 * answers once and closes. Its state lives in memory while it runs. LOGINS_FILE has one login
 * a line: MDN NETWORK_TYPE DOWNLOAD_THROUGHPUT.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DsStandIn {

	static final int SUCCESS = 0, NOT_FOUND_DATA = 100, INVALID_PARAMETER = 208, UNKNOWN_MESSAGE = 300;
	static final byte CREATE = 67, DELETE = 68;

	static class Login {
		String mdn;
		long connectionTime;
		int networkType;
		long downloadThroughput;
	}

	static final List<Login> logins = new ArrayList<Login>();
	/** DS path to NAS path of every file kept by 1091 CREATE. */
	static final Map<String, String> files = new LinkedHashMap<String, String>();
	static String securityCode;
	static final Map<String, Object> settings = new LinkedHashMap<String, Object>();

	public static void main(String[] args) throws Exception {
		if (args.length > 1) {
			long now = System.currentTimeMillis();
			for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
				String[] f = line.trim().split("\\s+");
				if (f.length < 3) {
					continue;
				}
				Login login = new Login();
				login.mdn = f[0];
				login.connectionTime = now;
				login.networkType = Integer.parseInt(f[1]);
				login.downloadThroughput = Long.parseLong(f[2]);
				logins.add(login);
			}
		}
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("DsStandIn listening on 127.0.0.1:" + server.getLocalPort() + " with " + logins.size() + " logins");
		while (true) {
			Socket socket = server.accept();
			try {
				serve(socket);
			} catch (IOException e) {
				System.out.println("request failed: " + e);
			} finally {
				socket.close();
			}
		}
	}

	static void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] version = new byte[4];
		in.readFully(version);
		int messageID = in.readInt();
		in.readInt(); // status code
		int networkType = in.readInt();
		byte[] body = new byte[(int) in.readLong()];
		in.readFully(body);
		DataInputStream req = new DataInputStream(new ByteArrayInputStream(body));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream res = new DataOutputStream(bytes);
		StringBuilder received = new StringBuilder();
		int status = SUCCESS;
		switch (messageID) {
		case 1011:
			String code = readString(req);
			received.append("security code '").append(code).append("'");
			if (code.isEmpty()) {
				status = INVALID_PARAMETER;
			} else {
				securityCode = code;
			}
			break;
		case 1021:
			received.append("login info");
			res.writeInt(logins.size());
			for (Login login : logins) {
				writeString(res, login.mdn);
				res.writeLong(login.connectionTime);
				res.writeInt(login.networkType);
				res.writeLong(login.downloadThroughput);
			}
			break;
		case 1031:
			int type = req.readInt();
			String mdn = readString(req);
			received.append("disconnect user ").append(mdn).append(" on network ").append(type);
			status = NOT_FOUND_DATA;
			for (Login login : logins) {
				if (login.mdn.equals(mdn) && login.networkType == type) {
					logins.remove(login);
					status = SUCCESS;
					break;
				}
			}
			break;
		case 1041:
			received.append("network info");
			for (int i = req.readInt(); i > 0; i--) {
				int networkTypeOf = req.readInt();
				String state = String.valueOf((char) req.readByte());
				int maxConcurrentUser = req.readInt();
				settings.put("network " + networkTypeOf, state + "/" + maxConcurrentUser);
				received.append(" [").append(networkTypeOf).append(' ').append(state).append(' ').append(maxConcurrentUser).append(']');
			}
			break;
		case 1051:
			settings.put("idle time", req.readInt());
			settings.put("session bandwidth", req.readInt());
			settings.put("total bandwidth", req.readLong());
			received.append("bandwidth ").append(settings.get("idle time")).append(' ')
					.append(settings.get("session bandwidth")).append(' ').append(settings.get("total bandwidth"));
			break;
		case 1061:
			List<String> sections = new ArrayList<String>();
			for (int i = req.readInt(); i > 0; i--) {
				sections.add(readString(req));
			}
			settings.put("filtering ip", sections);
			received.append("filtering ip ").append(sections);
			break;
		case 1071:
			settings.put("server id", req.readInt());
			received.append("server info ").append(settings.get("server id"));
			break;
		case 1081:
			long throughput = 0;
			for (Login login : logins) {
				throughput += login.downloadThroughput;
			}
			received.append("server state");
			res.writeLong(throughput);
			break;
		case 1091:
			int count = req.readInt();
			received.append("file info");
			res.writeInt(count);
			for (int i = 0; i < count; i++) {
				byte state = req.readByte();
				String nas = readString(req);
				String ds = readString(req);
				boolean done = state == CREATE ? copy(nas, ds) : state == DELETE && delete(ds);
				received.append(" [").append((char) state).append(' ').append(nas).append(" -> ").append(ds).append(done ? " S]" : " F]");
				writeFile(res, state, nas, ds, done);
			}
			break;
		case 1101:
			received.append("file sync of ").append(files.size()).append(" files");
			res.writeInt(files.size());
			res.writeInt(files.size());
			for (Map.Entry<String, String> file : files.entrySet()) {
				writeFile(res, CREATE, file.getValue(), file.getKey(), copy(file.getValue(), file.getKey()));
			}
			break;
		default:
			received.append("unknown message");
			status = UNKNOWN_MESSAGE;
		}
		res.flush();
		if (status != SUCCESS) {
			bytes.reset();
		}

		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.write(version);
		out.writeInt(messageID + 1);
		out.writeInt(status);
		out.writeInt(networkType);
		out.writeLong(bytes.size());
		bytes.writeTo(out);
		out.flush();
		System.out.println(messageID + " " + received + " -> status " + status);
	}

	static boolean copy(String nas, String ds) {
		try {
			Files.copy(Paths.get(nas), Paths.get(ds), StandardCopyOption.REPLACE_EXISTING);
			files.put(ds, nas);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static boolean delete(String ds) {
		try {
			Files.delete(Paths.get(ds));
			files.remove(ds);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static String readString(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	static void writeFile(DataOutputStream out, byte state, String nas, String ds, boolean done) throws IOException {
		out.writeByte(state);
		writeString(out, nas);
		writeString(out, ds);
		out.writeByte(done ? 'S' : 'F');
	}
}
