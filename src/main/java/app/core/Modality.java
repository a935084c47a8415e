package app.core;

/** A kind of content a model takes in (output false) or gives out (output true): "text", "image", "audio", "video", "pdf". */
public final class Modality {
    public final String type;
    public final boolean output;

    public Modality(String type, boolean output) {
        this.type = type;
        this.output = output;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Modality)) {
            return false;
        }
        Modality o = (Modality) other;
        return this.type.equals(o.type) && this.output == o.output;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.output) + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Modality(type=" + this.type + ", output=" + this.output + ")";
    }
}
