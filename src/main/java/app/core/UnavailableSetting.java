package app.core;

public final class UnavailableSetting implements Setting {
    public final String description;
    public final String message;
    public final String name;
    public final String path;

    public UnavailableSetting(String path, String name, String description, String message) {
        super();
        // Only the path is null-checked. Name, description and message are stored as given.
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.path = path;
        this.name = name;
        this.description = description;
        this.message = message;
    }

    @Override
    public final ChangeRisk getMode() {
        return ChangeRisk.DESTRUCTIVE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final PermissionLevel getPermissionLevel() {
        return PermissionLevels.RESTRICTED;
    }

    @Override
    public final SettingVisibility getVisibility() {
        return SettingVisibility.HIDDEN;
    }

    @Override
    public final void write(SettingValue value) throws SettingException {
        // The argument is checked first, then the write is refused whatever its value.
        AppUtilsKt2.checkParameterNotNull(value, "value");
        throw new SettingException(this.message);
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String getKey() {
        // The key is computed on each call rather than stored.
        return ComposeUtils.toDottedName(this);
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getDefaultValue() {
        return null;
    }

    @Override
    public final boolean isWritable() {
        return false;
    }

    @Override
    public final SettingValue read() throws SettingException {
        throw new SettingException(this.message);
    }
}
