// Stand-in for the Bukkit API (see the README): settings in nested sections, where a dotted path
// names a value inside sections; saved as YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    protected Map<Object, Object> root = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<Object, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<Object, Object>();
                section.put(keys[i], child);
            }
            section = (Map<Object, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /** False when the path is missing or holds no boolean. */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /** Empty when the path is missing or holds no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, out);
        }
    }
}
