plugins {
    id("com.figure.gradle") version "1.2.0"
}

rootProject.name = "sample"
