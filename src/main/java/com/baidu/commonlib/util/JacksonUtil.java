/*
 * Static JSON helpers over one shared Jackson 1.x ObjectMapper, configured once when the class
 * loads and then used by every method. The class is abstract and has only static members, so
 * callers use it without instances; every parse and write error reaches the caller as a checked
 * exception.
 */
package com.baidu.commonlib.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.type.JavaType;
import org.codehaus.jackson.type.TypeReference;

public abstract class JacksonUtil {
    private static final ObjectMapper mapper = new ObjectMapper();



    static {
        // Beans with no serializable properties become {} instead of failing, and JSON fields that
        // the target class lacks are skipped on read.
        mapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
    public final static String obj2Str(Object obj) throws JsonGenerationException, JsonMappingException, IOException {
        return mapper.writeValueAsString(obj);
    }

    public final static <T> T readObj(InputStream in, Class<T> valueType) throws JsonParseException, JsonMappingException, IOException {
        return mapper.readValue(in, valueType);
    }

    public final static <T> T str2Obj(String str, Class<T> valueType) throws JsonParseException, JsonMappingException, IOException {
        return (T)mapper.readValue(str, valueType);
    }

    public final static  void writeObj(OutputStream out, Object obj) throws JsonGenerationException, JsonMappingException, IOException {
        mapper.writeValue(out, obj);
    }

    public final static <T> T readObj(InputStream in, JavaType valueType) throws JsonParseException, JsonMappingException, IOException {
        return mapper.readValue(in, valueType);
    }

    /**
     * Takes a TypeReference for generic targets, e.g. new TypeReference<List<Foo>>(){}, where a
     * Class would lose the element type.
     */
    public final static <T> T str2Obj(String str, TypeReference<T> valueType) throws JsonParseException, JsonMappingException, IOException {
        return (T)mapper.readValue(str, valueType);
    }
}
