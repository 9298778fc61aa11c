/*
 * Stand-in, in stubs/backend, for the courier back end, which cannot be had here, and for the
 * directions service. It answers each call from data.json beside it and from what earlier calls
 * stored: bookings, attendance, deliveries, images and error reports. It listens on 443, with the
 * certificate that the build makes (target/stub.p12), for the courier service, and on port 80;
 * plain lists the courier calls that came over port 80.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class Backend implements HttpHandler {

	static final String[] RUN_SHEET_KEYS = { "Address", "AreaName", "BCode", "CNo", "Cnee", "DRmks", "DTime",
			"DUser", "Delivered", "DrsNo", "Flag", "IdProofName", "IdProofNumber", "Latitude", "Longitude", "Mprn",
			"OpCode", "Origin", "Pcs", "Phno", "RCode", "RcvdBy", "Relation", "Result", "Route", "SNo", "SectNo",
			"Staff", "Stamp", "StnCode", "TDate", "UDate", "Version", "Weight" };

	public final JSONObject data;
	public final List<JSONObject> bookings = new ArrayList<JSONObject>();
	public final List<String> attendance = new ArrayList<String>();
	public final List<String> deliveries = new ArrayList<String>();
	public final List<JSONObject> images = new ArrayList<JSONObject>();
	public final List<JSONObject> logs = new ArrayList<JSONObject>();
	public final List<String> plain = Collections.synchronizedList(new ArrayList<String>());
	public final Set<String> delivered = new HashSet<String>();
	private final List<HttpServer> servers = new ArrayList<HttpServer>();

	public Backend() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
				StandardCharsets.UTF_8));
	}

	/** Starts a back end with fresh state on ports 80 and 443. */
	public static Backend start() throws Exception {
		Backend backend = new Backend();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", backend);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			backend.servers.add(server);
		}
		return backend;
	}

	public void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}

	@Override
	public void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getRawPath();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String answer;
			String type = "application/json; charset=utf-8";
			if (path.startsWith("/maps/api/directions/xml")) {
				answer = directions(exchange.getRequestURI().getQuery());
				type = "text/xml; charset=utf-8";
			} else {
				int service = path.indexOf("/BookingService.svc/");
				String call = service < 0 ? "" : path.substring(service + "/BookingService.svc/".length());
				if (!(exchange instanceof HttpsExchange)) {
					plain.add(path);
				}
				int slash = call.indexOf('/');
				String name = slash < 0 ? call : call.substring(0, slash);
				String[] args = slash < 0 ? new String[0] : call.substring(slash + 1).split("~", -1);
				for (int i = 0; i < args.length; i++) {
					args[i] = URLDecoder.decode(args[i], "UTF-8");
				}
				answer = answer(name, args, body);
			}
			if (answer == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", type);
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	synchronized String answer(String name, String[] args, String body) throws Exception {
		switch (name) {
		case "Login":
			return login(args);
		case "GetAbsentReason":
			return list("ReasonsList", data.getJSONArray("absentReasons"));
		case "GetRelation":
			return list("RelationsList", data.getJSONArray("relations"));
		case "GetIdProof":
			return list("IdProofsList", data.getJSONArray("idProofs"));
		case "GetUndeliveryReason":
			return list("ReasonsList", data.getJSONArray("undeliveryReasons"));
		case "GetCustomerName":
			return list("CustomersList", data.getJSONObject("customers").optJSONArray(args[0]));
		case "GetDestination":
			return list("DestinationsList", data.getJSONObject("destinations").optJSONArray(args[0]));
		case "dispRunSheetDetails":
			return runSheet(args[0], args[2]).toString();
		case "Booking":
			return booking(args);
		case "MarkAttendance":
			return attendance(args);
		case "DeliveryToConsignee":
			return delivery(args);
		case "UploadImage":
			return upload(new JSONObject(body));
		case "UpdateDelivery":
			return new JSONObject().put("d", updateDelivery(body)).toString();
		case "LogException":
			logs.add(new JSONObject(body));
			return new JSONObject().put("d", "Logged").toString();
		default:
			return null;
		}
	}

	static String result(boolean ok, String message) throws Exception {
		return new JSONObject().put("Message", message).put("Result", ok ? "true" : "false").toString();
	}

	JSONObject user(String userid) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("userid").equals(userid)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	String login(String[] args) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; args.length == 3 && i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (user.getString("user").equals(args[0]) && user.getString("password").equals(args[1])) {
				JSONObject answer = new JSONObject(user.toString());
				answer.remove("user");
				answer.remove("password");
				return answer.put("Result", "true").put("Message", "Welcome " + user.getString("UserName"))
						.toString();
			}
		}
		return result(false, "Invalid user name or password");
	}

	static String list(String key, JSONArray items) throws Exception {
		JSONArray list = new JSONArray();
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			list.put(new JSONObject().put("Selected", false).put("Text", item.getString("Text"))
					.put("Value", item.getString("Value")));
		}
		return new JSONObject().put(key, list).toString();
	}

	static boolean has(JSONArray items, String value) throws Exception {
		for (int i = 0; items != null && i < items.length(); i++) {
			if (items.getJSONObject(i).getString("Value").equals(value)) {
				return true;
			}
		}
		return false;
	}

	/** The courier's rows that are not yet delivered, with all 34 keys the app reads. */
	JSONArray runSheet(String staff, String station) throws Exception {
		JSONArray rows = new JSONArray();
		JSONArray all = data.getJSONArray("runSheet");
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			if (row.getString("Staff").equals(staff) && row.getString("StnCode").equals(station)
					&& !delivered.contains(row.getString("CNo"))) {
				JSONObject out = new JSONObject();
				for (String key : RUN_SHEET_KEYS) {
					out.put(key, row.optString(key, ""));
				}
				out.put("SNo", "" + (i + 1)).put("Delivered", "0").put("Origin", station);
				rows.put(out);
			}
		}
		return rows;
	}

	JSONObject runSheetRow(String consignment) throws Exception {
		JSONArray all = data.getJSONArray("runSheet");
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			if (row.getString("CNo").equals(consignment) && row.getString("Result").equals("1")
					&& !delivered.contains(consignment)) {
				return row;
			}
		}
		return null;
	}

	String booking(String[] args) throws Exception {
		if (args.length != 9 || user(args[8]) == null) {
			return result(false, "Booking refused: unknown user");
		}
		String staff = user(args[8]).getString("staffCode");
		if (!has(data.getJSONObject("customers").optJSONArray(staff), args[0])
				|| !has(data.getJSONObject("destinations").optJSONArray(staff), args[1])) {
			return result(false, "Booking refused: unknown customer or destination");
		}
		for (JSONObject booking : bookings) {
			if (booking.getString("consignment").equals(args[4])) {
				return result(false, "Consignment number " + args[4] + " is already booked");
			}
		}
		String[] keys = { "customer", "destination", "pieces", "weight", "consignment", "consignee", "telephone",
				"address", "userid" };
		JSONObject booking = new JSONObject();
		for (int i = 0; i < keys.length; i++) {
			booking.put(keys[i], args[i]);
		}
		bookings.add(booking);
		return result(true, "Consignment " + args[4] + " booked");
	}

	String attendance(String[] args) throws Exception {
		if (args.length != 4 || user(args[0]) == null || !(args[1].equals("P")
				|| args[1].equals("A") && has(data.getJSONArray("absentReasons"), args[2]))) {
			return result(false, "Attendance refused");
		}
		attendance.add(String.join("~", args));
		return result(true, args[1].equals("P") ? "Marked present" : "Marked absent");
	}

	String delivery(String[] args) throws Exception {
		if (args.length != 7 || user(args[5]) == null || runSheetRow(args[0]) == null) {
			return result(false, "Consignment is not on your run sheet");
		}
		deliveries.add(String.join("~", args));
		if (args[1].equals("D")) {
			delivered.add(args[0]);
		}
		return result(true, "Delivery of " + args[0] + " recorded");
	}

	String upload(JSONObject image) throws Exception {
		if (image.optString("CNo").isEmpty() || image.optString("ByteImage").isEmpty()) {
			return result(false, "Image refused");
		}
		images.add(image);
		return result(true, "Image uploaded");
	}

	/** Answers "Updated" for a delivery of a row still on a run sheet, else "". */
	String updateDelivery(String body) throws Exception {
		JSONObject update;
		try {
			update = new JSONObject(body);
		} catch (Exception e) {
			return "";
		}
		String consignment = "" + update.optLong("pod_number");
		if (runSheetRow(consignment) == null || user("" + update.optInt("createdby")) == null) {
			return "";
		}
		deliveries.add(update.toString());
		if (update.optString("status").equals("D")) {
			delivered.add(consignment);
		}
		return "Updated";
	}

	/** A two-step route: along the latitude of the origin, then along the destination's longitude. */
	static String directions(String query) throws Exception {
		// Differs from the Directions API, which routes along roads, accepts place names and
		// answers a missing origin or destination with an error status. Here only "lat,lng" pairs
		// are read, the route is always an L through one corner, and a missing end throws, which
		// gives a 500.
		double[] origin = null, destination = null;
		for (String part : query.split("&")) {
			String[] pair = part.split("=", 2);
			if (pair[0].equals("origin")) {
				origin = point(URLDecoder.decode(pair[1], "UTF-8"));
			} else if (pair[0].equals("destination")) {
				destination = point(URLDecoder.decode(pair[1], "UTF-8"));
			}
		}
		double[] corner = { origin[0], destination[1] };
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DirectionsResponse><status>OK</status><route><leg>"
				+ step(origin, corner) + step(corner, destination) + "</leg></route></DirectionsResponse>";
	}

	static double[] point(String text) {
		String[] parts = text.split(",");
		return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
	}

	static String step(double[] from, double[] to) {
		// Steps from the Directions API also carry distance, duration and html_instructions. These
		// steps hold only travel_mode, the two locations and the polyline.
		return "<step><travel_mode>DRIVING</travel_mode>" + location("start_location", from)
				+ "<polyline><points>" + encode(from, to) + "</points></polyline>" + location("end_location", to)
				+ "</step>";
	}

	static String location(String tag, double[] point) {
		return "<" + tag + "><lat>" + point[0] + "</lat><lng>" + point[1] + "</lng></" + tag + ">";
	}

	/** Encoded polyline of the given points: zig-zag deltas in 1e-5 degrees, 5 bits a character. */
	static String encode(double[]... points) {
		StringBuilder out = new StringBuilder();
		long lastLat = 0, lastLng = 0;
		for (double[] point : points) {
			long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
			for (long delta : new long[] { lat - lastLat, lng - lastLng }) {
				long value = delta < 0 ? ~(delta << 1) : delta << 1;
				while (value >= 0x20) {
					out.append((char) ((0x20 | (value & 0x1f)) + 63));
					value >>= 5;
				}
				out.append((char) (value + 63));
			}
			lastLat = lat;
			lastLng = lng;
		}
		return out.toString();
	}
}
