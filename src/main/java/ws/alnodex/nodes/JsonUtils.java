/*
 * Parses JSON text with Jakarta JSON Processing; toObject then walks the tree recursively, turning
 * objects into ordered maps, arrays into lists and scalars into String, Number, Boolean or null.
 */
package ws.alnodex.nodes;

import jakarta.json.Json;
import jakarta.json.JsonNumber;
import jakarta.json.JsonString;
import jakarta.json.JsonValue;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonUtils {
	public static JsonValue parse(String json) {
		return Json.createReader(new StringReader(json)).readValue();
	}

	/**
	 * Turns a JSON value into the plain Java objects that Handlebars resolves.
	 */
	public static Object toObject(JsonValue value) {
		return switch (value.getValueType()) {
			case OBJECT -> {
				// not Collectors.toMap, which rejects JSON null members
				final Map<String, Object> map = new LinkedHashMap<>();
				value.asJsonObject().forEach((key, member) -> map.put(key, toObject(member)));
				yield map;
			}
			// Stream.toList keeps null elements, so a JSON null inside an array stays a null
			// entry; the returned list is unmodifiable.
			case ARRAY -> value.asJsonArray().stream().map(JsonUtils::toObject).toList();
			case STRING -> ((JsonString) value).getString();
			case NUMBER -> ((JsonNumber) value).numberValue();
			case TRUE, FALSE -> value == JsonValue.TRUE;
			case NULL -> null;
		};
	}
}
